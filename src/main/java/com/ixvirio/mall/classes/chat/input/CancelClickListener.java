/*
 * Clicking Cancel starts the fragment's hide animation for the voice bar, which
 * HideAnimationListener then completes.
 */
package com.ixvirio.mall.classes.chat.input;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final InputFragment fragment;

    CancelClickListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideVoiceAnimator.start();
    }
}
