package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class StaticValueSupplier implements Task {
    private StaticValueSupplier() {
    }

    public static StaticValueSupplier create() {
        return new StaticValueSupplier();
    }

    @Override
    public final Object execute() throws Throwable {
        return ContextResolver.resolveDefault();
    }
}
