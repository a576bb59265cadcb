package com.ixvirio.mall.model;

import android.content.Context;

import com.ixvirio.mall.net.NetRequest;

/**
 * Reward tasks (share, follow...): tells the server the user did a task's action.
 */
public class BaseTask extends NetRequest {

	private BaseTask(Context context) {
		super(context);
		// A failed report shows nothing; the user's share or follow went through anyway.
		setToastEnabled(false);
	}

	/**
	 * action 1 = done. POST v2/task/action {task_id, action}.
	 */
	public static void doTaskAction(int taskId, int action, Context context) {
		new BaseTask(context).request(true, "v2/task/action", "task_id", taskId, "action", action);
	}
}
