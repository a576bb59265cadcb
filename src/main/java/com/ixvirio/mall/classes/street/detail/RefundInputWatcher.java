/*
 * Only the after-change callback acts. The before and on-change hooks are empty, so each edit
 * leads to exactly one refreshSubmitState call on the owner.
 */
package com.ixvirio.mall.classes.street.detail;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the submit button of the after-sale form whenever the description changes.
 */
class RefundInputWatcher implements TextWatcher {
    final RefundApplyController owner;

    RefundInputWatcher(RefundApplyController owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once the Editable already holds the new text, so the owner checks the final
        // content.
        owner.refreshSubmitState();
    }
}
