/*
 * Edit field that groups a phone number as three digits, four digits and the rest, with spaces
 * between the groups. Typing inserts a space when the text reaches 4 or 9 characters. Deleting
 * back to such a space removes it. Pasted text has its spaces stripped and is regrouped.
 */
package com.ixvirio.mall.utils.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class PhoneEditText extends EditText {
	private int lastLength = 0;

    public PhoneEditText(Context context) {
        super(context);
    }
    
    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        setText(getText());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        if (lastLength < 0) {
            lastLength = 0;
        }
        
        int length = getText().length();
        String result = getText().toString();
        
        // The text grew. At length 4 a space goes before the last character, so "1234" becomes
        // "123 4"; at length 9, "123 45678" becomes "123 4567 8". The inner setText calls this
        // method again at length 5 or 10, which match neither case, so it does not loop.
        if(before < after) {
	        if(length==4) {
	        	setText(String.format("%s %s", result.substring(0, 3), result.substring(3)));
	        	setSelection(getText().length());
	        }
	        
	        if(length==9) {
	        	setText(String.format("%s %s", result.substring(0, 8), result.substring(8)));
	        	setSelection(getText().length());
	        }
        } else {
	        // The text shrank. A trailing space left at length 4 or 9 is trimmed, so deleting the
	        // 4 in "123 4" leaves "123" rather than "123 ".
	        if((length==4 || length==9) && text.toString().endsWith(" ")) {
	        	setText(text.toString().trim());
	        	setSelection(getText().length());
	        }
        }
    }

    private void formatPhoneNumber() {
        // Spaces are removed before counting. For example, pasting "12345678" gives length 8 and
        // "123 4567 8", while "12345" gives "123 45".
        int length = getText().toString().replace(" ", "").length();
        String result = getText().toString().replace(" ", "");
        
        if(length>=4 && length<8) {
        	setText(String.format("%s %s", result.substring(0, 3), result.substring(3)));
        }
        
        if(length>=8) {
        	setText(String.format("%s %s %s", result.substring(0, 3), result.substring(3, 7), result.substring(7)));
        }
    }
    
    @Override
	public boolean onTextContextMenuItem(int id) {
		boolean consumed = false;
		if (android.R.id.paste == id) {
			// The paste runs first so that formatting sees the pasted digits, and the cursor then
			// goes to the end.
			super.onTextContextMenuItem(id);
			formatPhoneNumber();
	        setSelection(getText().toString().length());
			consumed = true;
		}
		if (!consumed) consumed = super.onTextContextMenuItem(id);
		return consumed;
	}
}
