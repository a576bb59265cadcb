/*
 * Runnable that forces the soft keyboard open for the stored view when it runs, so the request can
 * be posted to a handler or delayed.
 */
package com.ixvirio.mall.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardRunnable implements Runnable {
    final Context context;
    final View    view;

    ShowKeyboardRunnable(final Context context, final View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void run() {
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
