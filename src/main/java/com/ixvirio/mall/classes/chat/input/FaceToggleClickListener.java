/*
 * Switches between the face panel and the keyboard, using the toggle button's tag as its state.
 * With "faces_tag" it shows the face panel (30 ms later while editing, at once otherwise) and
 * hides the keyboard; any other tag does the reverse.
 */
package com.ixvirio.mall.classes.chat.input;

import android.view.View;

class FaceToggleClickListener implements View.OnClickListener {
    final InputFragment fragment;

    FaceToggleClickListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.faceToggleButton.getTag().equals("faces_tag")) {
            if (fragment.isEditing) {
                fragment.showFacePanel(30);
            } else {
                fragment.showFacePanel(0);
            }
            fragment.hideKeyboard();
        } else {
            fragment.hideFacePanel();
            fragment.showKeyboard();
        }
    }
}
