package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class SecondarySingletonSupplier implements Task {

    private static SecondarySingletonSupplier instance = new SecondarySingletonSupplier();

    static SecondarySingletonSupplier getInstance() {
        return instance;
    }

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() throws Throwable {
        return ContextResolver.readSecondarySingleton();
    }
}
