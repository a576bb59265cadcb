package com.ixvirio.mall.classes.chat.input;

import android.view.View;

import com.a.a.a;

class ShowAnimationListener implements a.a_2 {
    final InputFragment fragment;

    ShowAnimationListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(a animation) {
        // The bar becomes visible here, before b adds the voice panel.
        fragment.voiceLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void c(a animation) {
    }

    @Override
    public void b(a animation) {
        // showVoiceFragment needs getActivity(), so nothing runs once the fragment has left its
        // activity.
        if (fragment.isDetached() || fragment.getActivity() == null) {
            return;
        }

        fragment.voiceLayout.clearAnimation();
        fragment.showVoiceFragment();
    }
}
