package cn.zenbedex.android.OOoOoOO0O0oO00OoOoO0oO.OO00O00O00O00oOOO0oo0.handlers;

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
