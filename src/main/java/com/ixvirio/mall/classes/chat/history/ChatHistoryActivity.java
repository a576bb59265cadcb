/*
 * Entry screen for browsing chat history. On creation it picks the exit animation from the "from"
 * extra, binds the review button and stores today's date in year, month and day. A review click
 * calls loadHistory, which shows a loading hint and runs a HistoryLoadTask for that date.
 * EditLaunchCallback then calls openEditor with the loaded JSON, or with null on failure, and that
 * starts ChatHisEditActivity.
 */
package com.ixvirio.mall.classes.chat.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.stat.StatReporter;
import com.ixvirio.mall.widget.TopBarView;

import java.util.Calendar;

/**
 * 查看历史消息首页
 *
 */
public class ChatHistoryActivity extends TopbarActivity{
	/**
	 * 调阅历史记录
	 */
	private Button reviewButton;
	/**
	 * 恢复最近一段时间的消息记录
	 */
	private Button recoveryButton;

	/**
	 * Set from Calendar in initViews, so month is zero-based (January is 0). EditLaunchCallback
	 * reads these fields to open the editor.
	 */
	int year, month, day;

	@Override
	public int getLayoutId() {
		return R.layout.chat_history_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String startFrom = getIntent().getStringExtra("from");
		// The null check comes first, so a missing extra selects type 1 instead of throwing. Only
		// "chat" selects type 2.
		if( null != startFrom && startFrom.equals("chat") ) {
			exitAnimType = 2;
		} else {
			exitAnimType = 1;
		}
		initViews();

		StatReporter.getInstance().reportEvent(103);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void initViews() {
		reviewButton = (Button) findViewById(R.id.history_review_Btn);
		recoveryButton = (Button) findViewById(R.id.chatHisRecoveryBtn);

		UserPrefs.getInteger("his_recovery_end_ts", Integer.valueOf(-1)).intValue();
		int now = (int)(System.currentTimeMillis() / 1000L);

		reviewButton.setOnClickListener( new ReviewClickListener(this) );
		
		Calendar today = Calendar.getInstance();
		year = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH);
		day = today.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected void initTopBar() {
		super.initTopBar();
		topBarView = (TopBarView) findViewById(R.id.historyTopbar);
		topBarView.setOnBackClickListener(new TopBarClickListener(this));
	}
	
	final void loadHistory(){
		HintDialog loading = HintDialog.createLoadingHint(ChatHistoryActivity.this);
		loading.setMessage(com.ixvirio.mall.R.string.loading);
		loading.show();
		// The day becomes the request value through HistoryTimeUtils.toTimestamp. The false flag
		// sends a load error to EditLaunchCallback.onFailed, so the editor still opens without
		// data.
		int requestId = HistoryTimeUtils.toTimestamp(year, month, day);
		new HistoryLoadTask(this, requestId, "prev", loading, new EditLaunchCallback(ChatHistoryActivity.this), false).execute();
	}
	
	final void openEditor(int year, int month, int day, String histData){
		// The load callback may arrive after the screen has started finishing. In that case no
		// editor is started.
		if(!isFinishing()){
			Intent intent = new Intent();
			intent.setAction("com.ixvirio.history.edit.dataAction");
			intent.putExtra("year", year);
			intent.putExtra("month", month);
			intent.putExtra("day", day);
			if(histData != null){
				intent.putExtra("historyData", histData);
			}
			intent.setClass(ChatHistoryActivity.this, ChatHisEditActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
}
