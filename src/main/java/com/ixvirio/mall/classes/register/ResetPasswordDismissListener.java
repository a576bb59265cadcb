/*
 * Closes the activity once the reset-success hint is dismissed, reaching it through the parent
 * callback's activity field, and then applies the push-right slide animation.
 */
package com.ixvirio.mall.classes.register;

import android.content.DialogInterface;

import com.ixvirio.mall.R;

class ResetPasswordDismissListener implements DialogInterface.OnDismissListener {

    final ResetPasswordCallback parent;

    ResetPasswordDismissListener(ResetPasswordCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.activity.finish();
        // This is called right after finish, which is when Android takes the pending transition as
        // the exit animation.
        parent.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

}
