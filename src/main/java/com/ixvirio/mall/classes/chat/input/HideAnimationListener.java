package com.ixvirio.mall.classes.chat.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimationListener extends AnimatorListenerAdapter {
    final InputFragment fragment;

    HideAnimationListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Cancel is disabled here and enabled again at the end of onAnimationEnd, so it cannot be pressed twice
        // while the bar closes.
        fragment.cancelButton.setEnabled(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // hideVoiceFragment needs getActivity(), so this callback does nothing once the fragment
        // is detached.
        if (fragment.isDetached() || fragment.getActivity() == null) {
            return;
        }

        fragment.voiceLayout.clearAnimation();
        fragment.voiceLayout.setVisibility(View.GONE);
        fragment.hideVoiceFragment();
        fragment.cancelButton.setEnabled(true);
    }
}
