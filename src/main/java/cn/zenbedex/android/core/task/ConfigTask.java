/*
 * Wraps a TaskConfig so that ContextResolver.resolveConfig can run as a Task, for example under
 * TimedTaskExecutor; the config is held until execute runs.
 */
package cn.zenbedex.android.core.task;

import cn.zenbedex.android.core.task.pool.Task;
import cn.zenbedex.android.device.TaskConfig;

final class ConfigTask implements Task {

	private TaskConfig config;

	private ConfigTask(TaskConfig taskConfig) {
		this.config = taskConfig;
	}

	public static ConfigTask create(TaskConfig taskConfig) {
		return new ConfigTask(taskConfig);
	}

	@Override
	public final Object execute() throws Throwable {
		return ContextResolver.resolveConfig(this.config);
	}
}
