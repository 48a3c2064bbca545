package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class SecondaryContextSupplier implements Task {

    private Context context;

    private SecondaryContextSupplier(Context context) {
        this.context = context;
    }

    public static SecondaryContextSupplier create(Context context) {
        return new SecondaryContextSupplier(context);
    }

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() {
        return ContextResolver.readSecondary(context);
    }
}
