package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class NoArgInfoProviderC implements Task {

    private static NoArgInfoProviderC instance = new NoArgInfoProviderC();

    static NoArgInfoProviderC getInstance(){
        return instance;
    }

    @Override
    public final Object execute() throws Throwable {
        return ContextResolver.getNoArgInfoC();
    }
}
