/*
 * Reacts to the voice bar's show animation. The bar becomes visible as it starts sliding in, and
 * when the animation ends the VoicePanelFragment is added, which lets the speech button's touch
 * handler start recording.
 */
package com.ixvirio.mall.classes.chat.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowAnimationListener extends AnimatorListenerAdapter {
    final InputFragment fragment;

    ShowAnimationListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The bar becomes visible here, before onAnimationEnd adds the voice panel.
        fragment.voiceLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Skipped once the fragment has lost its activity, since showVoiceFragment reads the
        // activity's fragment manager.
        if (fragment.isDetached() || fragment.getActivity() == null) {
            return;
        }

        fragment.voiceLayout.clearAnimation();
        fragment.showVoiceFragment();
    }
}
