package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextInfoProviderD implements Task {
    private Context context;

    private ContextInfoProviderD(Context context) {
        this.context = context;
    }

    public static ContextInfoProviderD create(Context context) {
        return new ContextInfoProviderD(context);
    }

    @Override
    public final Object execute() {
        return ContextResolver.getContextInfoD(context);
    }

}
