package cn.zenbedex.android.core.module.handlers;

import cn.zenbedex.android.device2.LocationInfo;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ReceiverInvokeHandler implements InvokeHandler {
    private Class targetClass;

    ReceiverInvokeHandler(Class targetClass){
        this.targetClass=targetClass;
    }

    @Override
    public final Object invoke() {
        return new LocationInfo(targetClass);
    }
}
