package cn.zenbedex.android.core.module.handlers;

import cn.zenbedex.android.device2.AppInfo;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ProviderInvokeHandler implements InvokeHandler {
    private Class targetClass;

    ProviderInvokeHandler(Class targetClass){
        this.targetClass=targetClass;
    }

    @Override
    public final Object invoke() {
        return new AppInfo(targetClass);
    }
}
