/*
 * Holds a Context and, when executed, returns ContextResolver.resolveInfo for it, so that lookup
 * can run as a Task, for example under TimedTaskExecutor.
 */
package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextInfoTask implements Task {

	private Context context;

	private ContextInfoTask(Context context) {
		this.context = context;
	}

	public static ContextInfoTask create(Context context) {
		return new ContextInfoTask(context);
	}

	@Override
	public final Object execute() {
		return ContextResolver.resolveInfo(this.context);
	}
}
