package cn.zenbedex.android.OOoOoOO0O0oO00OoOoO0oO.OO00O00O00O00oOOO0oo0.handlers;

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
