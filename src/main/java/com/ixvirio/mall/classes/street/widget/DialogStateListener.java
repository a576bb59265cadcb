package com.ixvirio.mall.classes.street.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class DialogStateListener extends AnimatorListenerAdapter {
    final SkuSelectDialog owner;

    DialogStateListener(SkuSelectDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onAnimationStart(Animator source) {

    }

    @Override
    public void onAnimationEnd(Animator source) {
        // The dialog is destroyed before confirm is notified. The start and cancel callbacks ignore
        // their events.
        owner.superDismiss();
        owner.notifyConfirm();
    }

    @Override
    public void onAnimationCancel(Animator source) {

    }
}
