package com.ixvirio.mall.widget.imagepicker;

import android.content.Context;
import android.util.AttributeSet;

import com.ixvirio.mall.R;
import com.ixvirio.mall.widget.TopBarView;

/**
 * The image picker's top bar; its title follows what the picker shows.
 */
public class PickerTitleBar extends TopBarView {

	public PickerTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 0: the pictures of a folder, 1: the folder list.
	 */
	public void setState(int state) {
		setTitle(state == 0 ? R.string.image_picker_title : R.string.image_choose_album);
	}
}
