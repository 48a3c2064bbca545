/*
 * Single-method unit of work that returns any result and may throw any Throwable;
 * TimedTaskExecutor runs these on its pool.
 */
package cn.zenbedex.android.core.task.pool;

public interface Task {
	Object execute() throws Throwable;
}
