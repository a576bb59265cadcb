/*
 * Any touch on the editor closes the face and plus panels and shows the cursor; returning false
 * lets the EditText handle the touch as usual.
 */
package com.ixvirio.mall.classes.chat.input;

import android.view.MotionEvent;
import android.view.View;

class InputTouchListener implements View.OnTouchListener {
    final InputFragment fragment;

    InputTouchListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideFacePanel();
        fragment.hidePlusPanel();
        fragment.inputEditText.setCursorVisible(true);
        return false;
    }
}
