package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class NoArgInfoProviderA implements Task {

    private NoArgInfoProviderA(){}

    public static NoArgInfoProviderA create(){
        return new NoArgInfoProviderA();
    }

    @Override
    public final Object execute() {
        return ContextResolver.getNoArgInfoA();
    }
}
