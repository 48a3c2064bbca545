package cn.zenbedex.android.core.module.handlers;

import cn.zenbedex.android.device2.TelephonyInfo;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ServiceInvokeHandler implements InvokeHandler {
    private Class targetClass;

    ServiceInvokeHandler(Class targetClass){
        this.targetClass=targetClass;
    }

    @Override
    public final Object invoke() {
        return new TelephonyInfo(targetClass);
    }
}
