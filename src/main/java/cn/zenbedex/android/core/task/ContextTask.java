/*
 * Defers ContextResolver.resolveContext on the stored Context until execute, so the call can be
 * handed around as a Task; instances come only from create.
 */
package cn.zenbedex.android.core.task;

import android.content.Context;

import cn.zenbedex.android.core.task.pool.Task;

final class ContextTask implements Task {

	@Override
	public final Object execute() throws Throwable {
		return ContextResolver.resolveContext(this.context);
	}

	private final Context context;

	static ContextTask create(Context context) {
		return new ContextTask(context);
	}

	private ContextTask(Context context) {
		this.context = context;
	}
}
