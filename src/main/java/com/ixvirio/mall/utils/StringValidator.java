package com.ixvirio.mall.utils;

import android.util.Patterns;

import com.ixvirio.mall.R;

/**
 * Checks what the login and register screens take before it is sent; a failed check carries the
 * text to show.
 */
public class StringValidator {

    public static class ValidationResult {
        public final boolean valid;
        public final String message;

        ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }

    private static final ValidationResult VALID = new ValidationResult(true, null);

    /**
     * An account is an 11-digit phone number or an e-mail address.
     */
    public static ValidationResult checkAccount(String account) {
        if (StringUtil.isEmpty(account)) {
            return invalid(R.string.login_noinput_hint);
        } else if (!(isNumeric(account) && account.length() == 11) && !Patterns.EMAIL_ADDRESS.matcher(account).matches()) {
            return invalid(R.string.login_input_error_hint);
        }
        return VALID;
    }

    /**
     * A password has at least 6 characters.
     */
    public static ValidationResult checkPassword(String password) {
        if (StringUtil.isEmpty(password)) {
            return invalid(R.string.login_noinput_hint);
        } else if (password.length() < 6) {
            return invalid(R.string.register_password_less_6);
        }
        return VALID;
    }

    public static ValidationResult validatePassword(String password) {
        return checkPassword(password);
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]+");
    }

    private static ValidationResult invalid(int resId) {
        return new ValidationResult(false, ToastUtil.getString(resId));
    }
}
