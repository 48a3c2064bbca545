package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class StaticInfoProviderA implements Task {

    private static StaticInfoProviderA instance = new StaticInfoProviderA();

    static StaticInfoProviderA getInstance(){
        return instance;
    }

    @Override
    public final Object execute() throws Throwable {
        return ContextResolver.getStaticInfoA();
    }
}
