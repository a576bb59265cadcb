package com.ixvirio.mall.classes.settings.account;

import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;

/**
 * The account requests of the settings screens that NetRequest lacks: password change, reset
 * mail and phone unbinding. Each answers {success}.
 */
class AccountApi extends NetRequest {

    AccountApi(NetworkErrorHandler handler) {
        super(handler);
    }

    // A null oldPassword sets the password without the old one (the reset screen's change mode).
    void changePassword(String oldPassword, String password) {
        request(true, "v2/config/edit_pwd", "old_password", oldPassword, "password", password);
    }

    void sendResetMail(String email) {
        request(true, "v2/config/reset_pwd_email", "email", email);
    }

    void unbindPhone() {
        request(true, "v2/config/unbind_phone");
    }
}
