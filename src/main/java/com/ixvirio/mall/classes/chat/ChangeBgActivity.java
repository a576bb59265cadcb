/*
 * Lists one item for each colour of chat_bg_colors, each tagged with its index, and stores the
 * tapped index as chat_bg_type in ChatSettings. showChoice then marks the item whose index matches
 * the stored one. getBackgroundColor turns the same stored index into a colour and is static, so
 * it works without this screen open.
 */
package com.ixvirio.mall.classes.chat;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;
import com.ixvirio.mall.classes.common.dialog.HintDialog;

/**
 * The chat's background: one of the colours of chat_bg_colors, kept as chat_bg_type (its index;
 * without a choice, -2, the chat has none).
 */
public class ChangeBgActivity extends TopbarActivity implements View.OnClickListener {
	private ViewGroup list;

	/** The chosen colour, 0 for none. */
	public static int getBackgroundColor(Context context) {
		int[] colors = context.getResources().getIntArray(R.array.chat_bg_colors);
		int type = ChatSettings.getInt("chat_bg_type", -2);
		// Any index outside the array, the default -2 included, gives 0; e.g. with 5 colours, type
		// 2 gives colors[2] and type 7 gives 0.
		return type >= 0 && type < colors.length ? colors[type] : 0;
	}

	@Override
	public int getLayoutId() {
		return R.layout.chat_change_bg_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topBarView.setTitle(R.string.chat_bg_title);
		list = (ViewGroup) findViewById(R.id.change_bg_list);
		int[] colors = getResources().getIntArray(R.array.chat_bg_colors);
		for (int i = 0; i < colors.length; i++) {
			View item = getLayoutInflater().inflate(R.layout.chat_change_bg_item, list, false);
			item.findViewById(R.id.change_bg_image).setBackgroundColor(colors[i]);
			// The tag is the colour's index, which onClick stores as it is.
			item.setTag(Integer.valueOf(i));
			item.setOnClickListener(this);
			list.addView(item);
		}
		showChoice();
	}

	@Override
	public void onClick(View v) {
		ChatSettings.putInt("chat_bg_type", ((Integer) v.getTag()).intValue());
		showChoice();
		HintDialog.showHint(this, R.string.chat_bg_setting_success, 1500);
	}

	private void showChoice() {
		int type = ChatSettings.getInt("chat_bg_type", -2);
		for (int i = 0; i < list.getChildCount(); i++) {
			// Child i shows colour i because onCreate adds the items in array order; with -2
			// stored, no check shows.
			list.getChildAt(i).findViewById(R.id.change_bg_check).setVisibility(i == type ? View.VISIBLE : View.GONE);
		}
	}
}
