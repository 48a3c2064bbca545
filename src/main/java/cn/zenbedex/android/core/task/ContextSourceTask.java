/*
 * Holds a Context and defers ContextResolver.resolveSource on it until execute, so the lookup can
 * be passed around and run as a Task.
 */
package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextSourceTask implements Task {
	private Context context;

	private ContextSourceTask(Context context) {
		this.context = context;
	}

	public static ContextSourceTask create(Context context) {
		return new ContextSourceTask(context);
	}

	@Override
	public final Object execute() {
		return ContextResolver.resolveSource(this.context);
	}
}
