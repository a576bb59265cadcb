/*
 * Lists the messages of the day the editor shows, reading the activity's messages vector directly,
 * so the count always follows that vector. It also holds the selected positions: RowSelectListener
 * calls toggle, which updates the set, tells the SelectionListener and redraws. After a row is
 * deleted, removeItem shifts the selections below it.
 */
package com.ixvirio.mall.classes.chat.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvirio.mall.classes.chat.messagelist.message.base.ChatMessage;
import com.ixvirio.mall.classes.chat.messagelist.message.helper.MessageViewBinder;
import com.ixvirio.mall.classes.chat.messagelist.message.model.EmotionMessage;
import com.ixvirio.mall.classes.chat.messagelist.view.MessageItemView;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.Set;
import java.util.TreeSet;

/**
 * Rows of the day the editor shows, drawn as chat rows with their time. With checkboxes shown a
 * tap selects or deselects a row, marked on its picker.
 */
class HistoryAdapter extends BaseAdapter {
	final ChatHisEditActivity activity;
	/**
	 * Positions, not messages, are stored, so removeItem must be called for each row that leaves
	 * the list, or selections point to the wrong rows.
	 */
	private final TreeSet<Integer> selected = new TreeSet<Integer>();
	private final SelectionListener listener;
	/**
	 * Set by the activity; decides whether pickers show and whether taps select.
	 */
	boolean checkable = false;

	HistoryAdapter(ChatHisEditActivity activity, SelectionListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must exceed the largest value getItemViewType returns (11), or the list cannot recycle
		// rows.
		return 12;
	}

	/** The chat list's types: text 0/3, photo 1/4, status 2/5, voice 6/7, sticker 8/9, gif 10/11. */
	@Override
	public int getItemViewType(int position) {
		ChatMessage message = (ChatMessage) getItem(position);
		// own is 0 for direction 1 and 1 for any other direction; it picks the second type of each
		// pair.
		int own = message.getDirection() == 1 ? 0 : 1;
		String kind = message.getKind();
		if (kind.equals("image")) {
			return own == 0 ? 1 : 4;
		} else if (kind.equals("status")) {
			return own == 0 ? 2 : 5;
		} else if (kind.equals("voice")) {
			return 6 + own;
		} else if (kind.equals("emotion")) {
			// An emotion message whose style is "gif", in any letter case, gets 10 or 11; any
			// other style gets 8 or 9.
			return (((EmotionMessage) message).getStyle().equalsIgnoreCase("gif") ? 10 : 8) + own;
		}
		// Any kind not named above, text included, is drawn as text.
		return own == 0 ? 0 : 3;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		ChatMessage message = (ChatMessage) getItem(position);
		// The list hands back only views of the same type, so a recycled MessageItemView can be
		// bound again; otherwise a new one of that type is made.
		MessageItemView view = convertView instanceof MessageItemView ? (MessageItemView) convertView
				: (MessageItemView) MessageViewBinder.createView(activity, type);
		MessageViewBinder.bindView(type, message, view, message.getTime(), 1, null);
		view.setTimeText(TimeUtil.formatTime(message.getTime()));
		view.getPickerBgLayout().setVisibility(checkable ? View.VISIBLE : View.GONE);
		// A selected row's picker gets a translucent colour; any other row gets 0, which is
		// transparent.
		view.getPickerBgLayout().setBackgroundColor(selected.contains(position) ? 0x663399ff : 0);
		// The listener is removed when checkboxes are hidden, so a tap outside edit mode does
		// nothing here.
		view.setOnClickListener(checkable ? new RowSelectListener(this, position) : null);
		return view;
	}

	final void toggle(int position) {
		// remove reports whether the position was already selected; if it was, that removal is the
		// deselection, otherwise it is added. The listener hears true for a new selection and
		// false for a dropped one.
		boolean select = !selected.remove(position);
		if (select) {
			selected.add(position);
		}
		listener.onSelectionChanged(select);
		notifyDataSetChanged();
	}

	/**
	 * The live set, not a copy: changes made by the caller change the selection.
	 */
	Set<Integer> getSelectedPositions() {
		return selected;
	}

	void clearSelection() {
		selected.clear();
	}

	/** The row at position has left the messages: selections below it move up. */
	void removeItem(int position) {
		TreeSet<Integer> moved = new TreeSet<Integer>();
		for (Integer i : selected) {
			if (i != position) {
				moved.add(i > position ? i - 1 : i);
			}
		}
		selected.clear();
		selected.addAll(moved);
	}

	void refresh() {
		notifyDataSetChanged();
	}
}
