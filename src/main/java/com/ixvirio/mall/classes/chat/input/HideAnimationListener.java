package com.ixvirio.mall.classes.chat.input;

import android.view.View;

import com.a.a.a;

class HideAnimationListener implements a.a_2 {
    final InputFragment fragment;

    HideAnimationListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a animation) {
        // Cancel is disabled here and enabled again at the end of b, so it cannot be pressed twice
        // while the bar closes.
        fragment.cancelButton.setEnabled(false);
    }

    @Override
    public void c(a animation) {
    }

    @Override
    public void b(a animation) {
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
