/*
 * Stand-in for the native library of org.dorrotro (loaded as System.loadLibrary(""), so lib.so).
 * The real library can't be had. CryptoJNI here is a plain reversible encoding, Base64, that the
 * backend stand-in (stubs/com/ixvirio/backend) undoes: enCrypto wraps the result as {"data":"..."},
 * the form the callers read; deCrypto takes the bare text back. SocketJNI so far keeps the clock
 * offset it is given.
 */
#include <jni.h>
#include <stdlib.h>
#include <stdio.h>
#include <string.h>

static const char B64[] = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

static char *encode(const unsigned char *in, size_t n) {
    char *out = malloc(4 * ((n + 2) / 3) + 1), *o = out;
    for (size_t i = 0; i < n; i += 3) {
        unsigned v = in[i] << 16 | (i + 1 < n ? in[i + 1] << 8 : 0) | (i + 2 < n ? in[i + 2] : 0);
        *o++ = B64[v >> 18 & 63];
        *o++ = B64[v >> 12 & 63];
        *o++ = i + 1 < n ? B64[v >> 6 & 63] : '=';
        *o++ = i + 2 < n ? B64[v & 63] : '=';
    }
    *o = 0;
    return out;
}

static char *decode(const char *in) {
    size_t n = strlen(in);
    char *out = malloc(n * 3 / 4 + 1), *o = out;
    unsigned v = 0;
    int bits = 0;
    for (size_t i = 0; i < n; i++) {
        const char *p = strchr(B64, in[i]);
        if (in[i] == 0 || p == NULL) continue;
        v = v << 6 | (unsigned) (p - B64);
        if ((bits += 6) >= 8) {
            bits -= 8;
            *o++ = (char) (v >> bits & 0xff);
        }
    }
    *o = 0;
    return out;
}

static jstring take(JNIEnv *env, jstring input, char *(*convert)(const char *), const char *format) {
    if (input == NULL) return NULL;
    const char *text = (*env)->GetStringUTFChars(env, input, NULL);
    char *converted = convert(text);
    (*env)->ReleaseStringUTFChars(env, input, text);
    char *result = malloc(strlen(converted) + strlen(format) + 1);
    sprintf(result, format, converted);
    jstring out = (*env)->NewStringUTF(env, result);
    free(converted);
    free(result);
    return out;
}

static char *encode_text(const char *text) {
    return encode((const unsigned char *) text, strlen(text));
}

JNIEXPORT jstring JNICALL Java_org_dorrotro_crypto_CryptoJNI_enCrypto(JNIEnv *env, jclass cls, jstring input) {
    return take(env, input, encode_text, "{\"data\":\"%s\"}");
}

JNIEXPORT jstring JNICALL Java_org_dorrotro_crypto_CryptoJNI_deCrypto(JNIEnv *env, jclass cls, jstring input) {
    return take(env, input, decode, "%s");
}

/* SocketJNI: the server clock's offset from the device's, in seconds, as the app last learnt it. */
static jlong adjust_time;

JNIEXPORT void JNICALL Java_org_dorrotro_net_SocketJNI_setAdjustTime(JNIEnv *env, jclass cls, jlong time) {
    adjust_time = time;
}
