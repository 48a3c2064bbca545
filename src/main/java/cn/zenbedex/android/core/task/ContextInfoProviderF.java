package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextInfoProviderF implements Task {

    private Context context;

    private ContextInfoProviderF(Context context) {
        this.context = context;
    }

    public static ContextInfoProviderF create(Context context) {
        return new ContextInfoProviderF(context);
    }

    @Override
    public final Object execute() {
        return ContextResolver.getContextInfoF(context);
    }
}
