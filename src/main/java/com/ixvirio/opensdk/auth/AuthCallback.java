/*
 * Receives one authorization outcome: a token, an error with a code, or a cancel.
 */
package com.ixvirio.opensdk.auth;

public interface AuthCallback {
    public void onSuccess(AuthToken token);
    public void onError(AuthError error);
    public void onCancel();
}
