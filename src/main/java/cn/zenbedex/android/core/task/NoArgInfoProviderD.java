package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class NoArgInfoProviderD implements Task {

    private static NoArgInfoProviderD instance = new NoArgInfoProviderD();

    static NoArgInfoProviderD getInstance(){
        return instance;
    }

    @Override
    public final Object execute() {
        return ContextResolver.getNoArgInfoD();
    }
}
