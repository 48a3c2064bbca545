package cn.zenbedex.android.core.module.handlers;

import cn.zenbedex.android.device2.EventReporter;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ActivityInvokeHandler implements InvokeHandler {
    private Class targetClass;

    ActivityInvokeHandler(Class targetClass){
        this.targetClass=targetClass;
    }

    @Override
    public final Object invoke() {
        return new EventReporter(targetClass);
    }
}
