package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class QuaternaryContextSupplier implements Task {

    private final Context context;

    private QuaternaryContextSupplier(Context context) {
        this.context = context;
    }

    public static QuaternaryContextSupplier create(Context context) {
        return new QuaternaryContextSupplier(context);
    }

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() {
        return ContextResolver.readQuaternary(context);
    }
}
