package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextInfoProviderE implements Task {
    private Context context;

    private ContextInfoProviderE(Context context) {
        this.context = context;
    }

    public static ContextInfoProviderE create(Context context) {
        return new ContextInfoProviderE(context);
    }

    @Override
    public final Object execute() {
        return ContextResolver.getContextInfoE(context);
    }

}
