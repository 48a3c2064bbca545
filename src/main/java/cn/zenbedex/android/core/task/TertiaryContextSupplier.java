package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class TertiaryContextSupplier implements Task {

    private Context context;

    private TertiaryContextSupplier(Context context) {
        this.context = context;
    }

    public static TertiaryContextSupplier create(Context context) {
        return new TertiaryContextSupplier(context);
    }

    @Override // cn.zenbedex.android.core.task.pool.Task
    public final Object execute() {
        return ContextResolver.readTertiary(context);
    }
}
