package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class PrimarySingletonSupplier implements Task {

    private static PrimarySingletonSupplier instance = new PrimarySingletonSupplier();

    static PrimarySingletonSupplier getInstance() {
        return instance;
    }

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() {
        return ContextResolver.readPrimarySingleton();
    }
}
