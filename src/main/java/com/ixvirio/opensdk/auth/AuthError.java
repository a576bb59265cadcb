/*
 * Holds the code and message that AuthManager passes to AuthCallback.onError.
 */
package com.ixvirio.opensdk.auth;

public class AuthError {
    public int code;
    public String message;

    public AuthError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
