package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextInfoProviderC implements Task {
    private final Context context;

    private ContextInfoProviderC(Context context){
        this.context = context;
    }

    static ContextInfoProviderC create(Context context){
        return new ContextInfoProviderC(context);
    }

    @Override
    public final Object execute() {
        return ContextResolver.getContextInfoC(context);
    }
}
