/*
 * Logs a click event for the refer and page given at construction each time a view is clicked. It
 * fills a new StatEntry and queues it on the StatUploader.
 */
package com.ixvirio.mall.stat;

import android.view.View;

/**
 * @brief 点击统计监听器 
 * 点击时生成一条统计日志并加入上传队列
 */
public abstract class StatClickListener implements
		android.view.View.OnClickListener {

	private String refer;
	private String page;
	public StatClickListener(String refer,String page) {
		super();
		this.refer = refer;
		this.page = page;
	}

	/**
	 * A subclass that overrides onClick loses this logging unless it calls super.onClick.
	 */
	@Override
	public void onClick(View v) {
		StatEntry statEntry = new StatEntry();
		StatEntryFiller.getInstance().fillEntry(statEntry, v.getContext(),refer,page);
		StatUploader.getInstance().addEntry(statEntry);
	}
	
}
