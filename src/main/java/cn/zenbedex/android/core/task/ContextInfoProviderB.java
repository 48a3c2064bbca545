package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextInfoProviderB implements Task {
    private Context context;

    private ContextInfoProviderB(Context context) {
        this.context = context;
    }

    public static ContextInfoProviderB create(Context context) {
        return new ContextInfoProviderB(context);
    }

    @Override
    public final Object execute() throws Throwable {
        return ContextResolver.getContextInfoB(context);
    }

}
