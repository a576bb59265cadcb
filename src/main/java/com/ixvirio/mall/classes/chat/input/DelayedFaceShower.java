/*
 * Carries out the delayed branch of InputFragment.showFacePanel. After the posted delay it
 * switches the toggle to keyboard mode, shows the face panel at keyboard height and sets the face
 * flag, then hides the soft keyboard.
 */
package com.ixvirio.mall.classes.chat.input;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.chat.input.faces.FaceInputState;

class DelayedFaceShower implements Runnable {
    final InputFragment fragment;

    DelayedFaceShower(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.faceToggleButton.setTag("keyboard_tag");
        fragment.faceToggleButton.setImageResource(R.drawable.snack_jianpan_icon);
        FaceInputState.show(fragment, R.id.fragmentContainer, fragment.keyboardHeight);
        fragment.isFaceShowing = true;
        fragment.hideKeyboard();
    }
}
