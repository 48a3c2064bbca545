package cn.zenbedex.android.core.module.handlers;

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
