package com.ixvirio.mall.classes.chat.history;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.utils.ParseUtils;

import java.util.Calendar;
import java.util.Vector;

import org.json.JSONObject;

/**
 * One day of the chat history (extras year, month, day and, when loaded already, historyData):
 * the days before and after, a day picked from the calendar, and an edit mode whose checkboxes
 * pick messages to delete.
 */
public class ChatHisEditActivity extends TopbarActivity {
	ChatHistory history;
	Vector messages;
	HistoryAdapter adapter;
	Button deleteButton;
	int selectedCount = 0;
	private int year, month, day;
	private boolean editMode = false;
	private View navigationBar;
	private View deleteBar;
	private View nextButton;

	@Override
	public int getLayoutId() {
		return R.layout.chat_history_date;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Calendar today = Calendar.getInstance();
		year = getIntent().getIntExtra("year", today.get(Calendar.YEAR));
		month = getIntent().getIntExtra("month", today.get(Calendar.MONTH));
		day = getIntent().getIntExtra("day", today.get(Calendar.DAY_OF_MONTH));
		String data = getIntent().getStringExtra("historyData");
		history = data != null ? ParseUtils.parseChatHistory(data) : new ChatHistory(new JSONObject());
		if (history.getTimestamp() > 0) {
			Calendar shown = HistoryTimeUtils.toCalendar(history.getTimestamp());
			year = shown.get(Calendar.YEAR);
			month = shown.get(Calendar.MONTH);
			day = shown.get(Calendar.DAY_OF_MONTH);
		} else {
			history.setTimestamp(HistoryTimeUtils.toTimestamp(year, month, day));
		}
		messages = history.getMessages();

		adapter = new HistoryAdapter(this, new SelectionCountListener(this));
		((ListView) findViewById(R.id.historyList)).setAdapter(adapter);
		navigationBar = findViewById(R.id.historyNavBar);
		deleteBar = findViewById(R.id.historyDeleteBar);
		findViewById(R.id.historyPrevBtn).setOnClickListener(new PrevPageClickListener(this));
		nextButton = findViewById(R.id.historyNextBtn);
		nextButton.setOnClickListener(new NextPageClickListener(this));
		findViewById(R.id.historyDateBtn).setOnClickListener(new DatePickClickListener(this));
		findViewById(R.id.historyEditBtn).setOnClickListener(new ShowCheckboxClickListener(this));
		findViewById(R.id.historyCancelBtn).setOnClickListener(new CancelEditClickListener(this));
		deleteButton = (Button) findViewById(R.id.historyDeleteBtn);
		deleteButton.setOnClickListener(new DeleteSelectedClickListener(this));
		setDate(year, month, day);
	}

	@Override
	protected void initTopBar() {
		super.initTopBar();
		topBarView.setLeftButton(R.drawable.topbar_left_back, R.string.back);
		topBarView.setOnBackClickListener(new EditModeClickListener(this));
	}

	public int getYear() {
		return year;
	}

	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	void setDate(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		resetEditViews();
		topBarView.setTitle(buildTitle(new Integer[] {}));
	}

	void setEditMode(boolean editMode) {
		this.editMode = editMode;
		topBarView.setTitle(buildTitle(new Integer[] {}));
	}

	/** Shows or hides the checkboxes over the day's messages, which may have been replaced. */
	void showCheckboxes(boolean show) {
		adapter.checkable = show;
		adapter.refresh();
	}

	/** The delete bar takes the day navigation's place while editing. */
	void showDeleteBar(boolean show) {
		deleteBar.setVisibility(show ? View.VISIBLE : View.GONE);
		navigationBar.setVisibility(show ? View.GONE : View.VISIBLE);
		setEditMode(show);
	}

	/** There is no next day after today. */
	void resetEditViews() {
		Calendar today = Calendar.getInstance();
		nextButton.setEnabled(HistoryTimeUtils.toTimestamp(year, month, day) < HistoryTimeUtils.toTimestamp(
				today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
	}

	/** The edit title, or the day: date given as year, month, day, else the day shown. */
	String buildTitle(Integer[] date) {
		if (editMode) {
			return getString(R.string.history_select_title);
		}
		if (date.length == 3) {
			return String.format("%d-%02d-%02d", date[0], date[1] + 1, date[2]);
		}
		return String.format("%d-%02d-%02d", year, month + 1, day);
	}
}
