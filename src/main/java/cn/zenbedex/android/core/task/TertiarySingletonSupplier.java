package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class TertiarySingletonSupplier implements Task {

    private static TertiarySingletonSupplier instance = new TertiarySingletonSupplier();

    static TertiarySingletonSupplier getInstance() {
        return instance;
    }

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() {
        return ContextResolver.readTertiarySingleton();
    }
}
