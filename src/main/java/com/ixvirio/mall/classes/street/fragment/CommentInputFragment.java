package com.ixvirio.mall.classes.street.fragment;

import android.widget.EditText;

import com.ixvirio.mall.classes.chat.input.faces.FaceFragment;
import com.ixvirio.mall.classes.street.StreetCommentProductActitvity;

/**
 * The emoji keyboard of the comment editor: a tapped face goes into the editor's input box.
 */
public class CommentInputFragment extends FaceFragment {

	@Override
	public EditText getEditText() {
		return ((StreetCommentProductActitvity) getActivity()).getInputEditText();
	}
}
