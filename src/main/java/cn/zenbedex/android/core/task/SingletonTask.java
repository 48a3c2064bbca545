/*
 * Exposes one shared, stateless Task whose execute returns ContextResolver.resolveDefault, so
 * callers reuse the same instance.
 */
package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;

final class SingletonTask implements Task {

	private static SingletonTask instance = new SingletonTask();

	static Task getInstance() {
		return instance;
	}

	@Override
	public final Object execute() {
		return ContextResolver.resolveDefault();
	}
}
