package com.ixvirio.mall.classes.street.widget;

class DialogStateListener implements com.a.a.a.a_2 {
    final SkuSelectDialog owner;

    DialogStateListener(SkuSelectDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void a(com.a.a.a source) {

    }

    @Override
    public void b(com.a.a.a source) {
        // The dialog is destroyed before confirm is notified. The a and c callbacks ignore their
        // events.
        owner.superDismiss();
        owner.notifyConfirm();
    }

    @Override
    public void c(com.a.a.a source) {

    }
}
