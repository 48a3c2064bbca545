package cn.zenbedex.android.core.module.handlers;

import cn.zenbedex.android.device2.WifiInfoReader;
import cn.zenbedex.android.shell.inter.InvokeHandler;

final class FragmentInvokeHandler implements InvokeHandler {
    private Class targetClass;

    FragmentInvokeHandler(Class targetClass){
        this.targetClass=targetClass;
    }

    @Override
    public final Object invoke() {
        return new WifiInfoReader(targetClass);
    }
}
