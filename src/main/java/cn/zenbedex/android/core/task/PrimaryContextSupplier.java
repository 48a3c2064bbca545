package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class PrimaryContextSupplier implements Task {

    private final Context context;

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() throws Throwable {
        return ContextResolver.readPrimary(context);
    }

    private PrimaryContextSupplier(Context context) {
        this.context = context;
    }

    static PrimaryContextSupplier create(Context context) {
        return new PrimaryContextSupplier(context);
    }
}
