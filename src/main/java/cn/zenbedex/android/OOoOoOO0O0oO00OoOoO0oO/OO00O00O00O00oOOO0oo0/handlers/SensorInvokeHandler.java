package cn.zenbedex.android.OOoOoOO0O0oO00OoOoO0oO.OO00O00O00O00oOOO0oo0.handlers;

import cn.zenbedex.android.device2.SensorInfo;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class SensorInvokeHandler implements InvokeHandler {
    private Class targetClass;

    SensorInvokeHandler(Class targetClass){
        this.targetClass=targetClass;
    }

    @Override
    public final Object invoke() {
        return new SensorInfo(targetClass);
    }
}
