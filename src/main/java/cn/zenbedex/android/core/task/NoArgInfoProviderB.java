package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class NoArgInfoProviderB implements Task {

    private NoArgInfoProviderB(){}

    public static NoArgInfoProviderB create(){
        return new NoArgInfoProviderB();
    }

    @Override
    public final Object execute() throws Throwable {
        return ContextResolver.getNoArgInfoB();
    }
}
