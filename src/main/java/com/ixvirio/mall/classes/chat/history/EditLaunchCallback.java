/*
 * Opens the editor for ChatHistoryActivity's stored date when loading ends. It passes the JSON on
 * success and null on failure.
 */
package com.ixvirio.mall.classes.chat.history;

class EditLaunchCallback implements HistoryLoadListener{
	final ChatHistoryActivity activity;
	
	EditLaunchCallback(ChatHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onLoaded(String json) {
		activity.openEditor(activity.year, activity.month, activity.day, json);		
	}

	@Override
	public void onFailed() {
		activity.openEditor(activity.year, activity.month, activity.day, null);
	}
}
