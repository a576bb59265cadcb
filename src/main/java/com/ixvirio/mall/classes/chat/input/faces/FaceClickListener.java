/*
 * Handles taps on face keys. The key named by the last entry of faceNames acts as backspace on the
 * text before the cursor. It removes a whole [..] or {..} token when that text ends with one, and
 * otherwise removes one character. Any other key whose name has a resource inserts the name at the
 * cursor and covers it with a FaceImageSpan.
 */
package com.ixvirio.mall.classes.chat.input.faces;

import android.text.Editable;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import com.ixvirio.mall.utils.DensityUtil;

class FaceClickListener implements View.OnClickListener {

	final FaceFragment fragment;
	
	FaceClickListener(FaceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		
		EditText edit = fragment.getEditText();
		
		// Nothing happens when there is no input field.
		if(edit == null){
			return;
		}
		
		Editable editable = edit.getEditableText();
		int cursor = fragment.getEditText().getSelectionEnd();
		String str = editable.subSequence(0, cursor).toString();
		
		if (v.getTag().equals(fragment.faceNames[fragment.faceNames.length-1])) { // 最后一个元素为删除键
			if ("".equals(str) || str == null || str.length() == 0) {
				// 如果为空对应回删键 直接返回
				return;
			}
			
            if (str.charAt(str.length() - 1) == ']') {
            	// Example: for the text "hi[ab]", the last '[' is at 2 and no ']' is found at or
            	// before position 4, so characters 2 to 6 are deleted.
            	int index = str.lastIndexOf("["), index2 = str.lastIndexOf("]", str.length() - 2);
            	if(index != -1 && index2 < index){
            		editable.delete(index, str.length());
            	}else{
            		editable.delete(str.length()-1, str.length());
            	}
            }
            else if(str.charAt(str.length() - 1) == '}'){
            	int index = str.lastIndexOf("{"), index2 = str.lastIndexOf("}", str.length() - 2);
            	if(index != -1 && index2 < index){
            		editable.delete(index, str.length());
            	}else{
            		editable.delete(str.length()-1, str.length());
            	}
            } else {
            	editable.delete(str.length()-1, str.length());
            }

		} else {
			FaceImageSpan imageSpan;

			if (EmojiParser.getInstance().getFaceResId((String) v.getTag()) != null) {
				imageSpan = new FaceImageSpan(fragment.getActivity(),
						EmojiParser.getInstance().getFaceResId((String) v.getTag()),
						DensityUtil.dpToPx((float) fragment.faceSize), DensityUtil.getTextHeight(fragment.getActivity(), fragment.faceSize));
				
				// A cursor at or past the end appends. Only this path checks getMaxInputLength,
				// where 0 means no limit.
				if (cursor < 0
						|| cursor >= fragment.getEditText().getEditableText()
								.length()) {
					if(fragment.getMaxInputLength() == 0 || ((String)v.getTag()).length()+cursor <= fragment.getMaxInputLength()){
						editable.append((String) v.getTag());
						// The span covers exactly the inserted name, from the cursor to the cursor
						// plus the name's length.
						editable.setSpan(imageSpan, cursor,
								((String) v.getTag()).length() + cursor,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						fragment.getEditText().requestFocus();
					}
				} else {
					editable.insert(cursor, (String) v.getTag());
					editable.setSpan(imageSpan, cursor, ((String) v.getTag())
							.length() + cursor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					fragment.getEditText().requestFocus();
				}

			}

			fragment.getEditText().setCursorVisible(true);
		}
	}

}
