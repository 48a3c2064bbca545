package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextInfoProviderA implements Task {

    private final Context context;

    private ContextInfoProviderA(Context context){
        this.context = context;
    }

    static ContextInfoProviderA create(Context context){
        return new ContextInfoProviderA(context);
    }

    @Override
    public final Object execute() {
        return ContextResolver.getContextInfoA(context);
    }
}
