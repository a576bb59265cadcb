package com.ixvirio.mall.net;

/**
 * Asks the server to text a verification code to a phone. It answers {success}.
 */
public class SmsApi extends NetRequest {

    public SmsApi(NetworkErrorHandler handler) {
        super(handler);
    }

    // type 1 is registration, 2 binding a phone, 3 login by code or a password reset.
    public void sendVerifyCode(String mobile, int type) {
        request(true, "v2/sms/send", "mobile", mobile, "type", type);
    }

    public void sendCode(String mobile, int type) {
        sendVerifyCode(mobile, type);
    }

    public void sendSms(String mobile) {
        sendVerifyCode(mobile, 2);
    }
}
