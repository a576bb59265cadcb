/*
 * Stand-in for the native library of org.dorrotro (loaded as System.loadLibrary(""), so lib.so).
 * The real library can't be had. CryptoJNI here is a plain reversible encoding, Base64, that the
 * backend stand-in (stubs/com/ixvirio/backend) undoes: enCrypto wraps the result as {"data":"..."},
 * the form the callers read; deCrypto takes the bare text back. SocketJNI keeps one connection to
 * the chat stand-in (Chat.java in stubs/com/ixvirio/backend) at the init url, http://host:port/path:
 * a POST whose request body (chunked) and response body (HTTP/1.0, open until close) carry one JSON
 * object a line. The first line sent is the init config; then each sendMessage goes as
 * {"seq":n,"SendMessage":{message}} and is answered {"seq":n,"reply":{...}}; any other line the
 * server sends is a push for SocketJNI.onNotification. One reader thread reads, reconnects and
 * times out the replies.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <stdarg.h>
#include <stdlib.h>
#include <stdio.h>
#include <string.h>
#include <time.h>
#include <unistd.h>
#include <poll.h>
#include <pthread.h>
#include <netdb.h>
#include <sys/socket.h>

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

#define REPLY_TIMEOUT 3 /* seconds a sent message waits for the server's reply */

/* The connection states SocketJNI.onNetworkStatus reports; the app starts at 1, connecting. */
enum { DISCONNECTED = 0, CONNECTED = 2 };

/* A sent message waiting for its reply. */
struct pending {
    int seq;
    time_t deadline;
    jobject callback;
    struct pending *next;
};

static JavaVM *vm;
static jclass socket_class; /* SocketJNI as the app's class loader has it; a native thread finds no app class */
static pthread_t reader;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static volatile int running, online = 1;
static int fd = -1, next_seq;
static char host[256], path[256], *config;
static int port;
static struct pending *pendings;

/* Writes to socket s, with no SIGPIPE should the server have gone. */
static void say(int s, const char *format, ...) {
    char *text;
    va_list args;
    va_start(args, format);
    int n = vasprintf(&text, format, args);
    va_end(args);
    if (n < 0) return;
    send(s, text, n, MSG_NOSIGNAL);
    free(text);
}

/* One line of the request body, as an HTTP chunk. */
static void send_line(const char *text) {
    say(fd, "%zx\r\n%s\n\r\n", strlen(text) + 1, text);
}

static int open_connection(void) {
    char service[16];
    struct addrinfo *address;
    snprintf(service, sizeof service, "%d", port);
    if (getaddrinfo(host, service, NULL, &address) != 0) return -1;
    int s = socket(address->ai_family, SOCK_STREAM, 0);
    if (s >= 0 && connect(s, address->ai_addr, address->ai_addrlen) != 0) {
        close(s);
        s = -1;
    }
    freeaddrinfo(address);
    if (s >= 0) {
        say(s, "POST %s HTTP/1.0\r\nHost: %s\r\nTransfer-Encoding: chunked\r\n\r\n", path, host);
        pthread_mutex_lock(&lock);
        fd = s;
        send_line(config);
        pthread_mutex_unlock(&lock);
    }
    return s;
}

/* Answers a sent message once: MessageCallback.onMessageCallback(isTimeout, text). */
static void answer(JNIEnv *env, struct pending *p, jboolean timeout, const char *text) {
    jclass cls = (*env)->GetObjectClass(env, p->callback);
    jmethodID method = (*env)->GetMethodID(env, cls, "onMessageCallback", "(ZLjava/lang/String;)V");
    jstring message = (*env)->NewStringUTF(env, text);
    (*env)->CallVoidMethod(env, p->callback, method, timeout, message);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, message);
    (*env)->DeleteLocalRef(env, cls);
    (*env)->DeleteGlobalRef(env, p->callback);
    free(p);
}

/* Takes out the pending messages with seq (or, for -1, those past their deadline, or all on exit). */
static struct pending *take_pending(int seq, int all) {
    struct pending *taken = NULL, **link = &pendings;
    time_t now = time(NULL);
    pthread_mutex_lock(&lock);
    while (*link) {
        struct pending *p = *link;
        if (all || p->seq == seq || (seq < 0 && p->deadline <= now)) {
            *link = p->next;
            p->next = taken;
            taken = p;
        } else {
            link = &p->next;
        }
    }
    pthread_mutex_unlock(&lock);
    return taken;
}

static void time_out(JNIEnv *env, int all) {
    for (struct pending *p = take_pending(-1, all), *next; p; p = next) {
        next = p->next;
        answer(env, p, JNI_TRUE, "timeout");
    }
}

static void call_static(JNIEnv *env, const char *name, const char *signature, jvalue *args) {
    jmethodID method = (*env)->GetStaticMethodID(env, socket_class, name, signature);
    (*env)->CallStaticVoidMethodA(env, socket_class, method, args);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
}

static void handle_line(JNIEnv *env, char *line) {
    int seq, start = 0;
    jvalue arg;
    if (sscanf(line, "{\"seq\":%d,\"reply\":%n", &seq, &start) == 1 && start > 0) {
        line[strlen(line) - 1] = 0; /* the reply object without the closing brace around it */
        struct pending *p = take_pending(seq, 0);
        if (p) answer(env, p, JNI_FALSE, line + start);
    } else {
        arg.l = (*env)->NewStringUTF(env, line);
        call_static(env, "onNotification", "(Ljava/lang/String;)V", &arg);
        (*env)->DeleteLocalRef(env, arg.l);
    }
}

static void set_status(JNIEnv *env, int state) {
    jvalue arg = {.i = state};
    call_static(env, "onNetworkStatus", "(I)V", &arg);
}

/* Connects while running and online, reads the lines that come (after the response headers) and
 * times out the replies that don't. */
static void *read_loop(void *unused) {
    JNIEnv *env;
    char buffer[65536];
    size_t have = 0;
    int in_body = 0;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    while (running) {
        time_out(env, 0);
        if (fd < 0) {
            if (online && open_connection() >= 0) {
                set_status(env, CONNECTED);
                have = 0;
                in_body = 0;
            } else {
                poll(NULL, 0, 500);
            }
            continue;
        }
        struct pollfd ready = {fd, POLLIN, 0};
        if (poll(&ready, 1, 500) <= 0) continue;
        ssize_t n = have < sizeof buffer - 1 ? recv(fd, buffer + have, sizeof buffer - 1 - have, 0) : 0;
        if (n <= 0) {
            pthread_mutex_lock(&lock);
            close(fd);
            fd = -1;
            pthread_mutex_unlock(&lock);
            set_status(env, DISCONNECTED);
            continue;
        }
        have += n;
        buffer[have] = 0;
        char *line = buffer, *end;
        while ((end = strchr(line, '\n'))) {
            *end = 0;
            if (end > line && end[-1] == '\r') end[-1] = 0;
            if (in_body) handle_line(env, line);
            else in_body = *line == 0;
            line = end + 1;
        }
        have -= line - buffer;
        memmove(buffer, line, have);
    }
    if (fd >= 0) close(fd);
    fd = -1;
    time_out(env, 1);
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT void JNICALL Java_org_dorrotro_net_SocketJNI_init(JNIEnv *env, jclass cls, jstring url, jstring options) {
    if (running) return;
    const char *text = (*env)->GetStringUTFChars(env, url, NULL);
    port = 80;
    strcpy(path, "/");
    sscanf(text, "http://%255[^:/]:%d%255s", host, &port, path);
    if (strchr(text + 7, ':') == NULL) sscanf(text, "http://%255[^:/]%255s", host, path);
    (*env)->ReleaseStringUTFChars(env, url, text);
    text = (*env)->GetStringUTFChars(env, options, NULL);
    free(config);
    config = strdup(text);
    (*env)->ReleaseStringUTFChars(env, options, text);
    (*env)->GetJavaVM(env, &vm);
    if (socket_class == NULL) socket_class = (*env)->NewGlobalRef(env, cls);
    running = online = 1;
    pthread_create(&reader, NULL, read_loop, NULL);
}

JNIEXPORT void JNICALL Java_org_dorrotro_net_SocketJNI_uninit(JNIEnv *env, jclass cls) {
    if (!running) return;
    running = 0;
    pthread_join(reader, NULL);
}

/* 1: a network is there, connect; 0: none, drop the connection until there is one. */
JNIEXPORT void JNICALL Java_org_dorrotro_net_SocketJNI_networkChange(JNIEnv *env, jclass cls, jint type) {
    online = type != 0;
    pthread_mutex_lock(&lock);
    if (!online && fd >= 0) shutdown(fd, SHUT_RDWR);
    pthread_mutex_unlock(&lock);
}

/* The stand-in keeps nothing on disk. */
JNIEXPORT void JNICALL Java_org_dorrotro_net_SocketJNI_setUserDataPath(JNIEnv *env, jclass cls, jstring dir) {
}

/* Sends json if connected; the callback hears the reply, or a timeout after REPLY_TIMEOUT seconds. */
JNIEXPORT void JNICALL Java_org_dorrotro_net_SocketJNI_sendMessage(JNIEnv *env, jclass cls, jobject callback, jstring json) {
    struct pending *p = malloc(sizeof *p);
    p->callback = (*env)->NewGlobalRef(env, callback);
    p->deadline = time(NULL) + REPLY_TIMEOUT;
    if (!running) {
        answer(env, p, JNI_TRUE, "timeout");
        return;
    }
    const char *text = (*env)->GetStringUTFChars(env, json, NULL);
    char *line = malloc(strlen(text) + 40);
    pthread_mutex_lock(&lock);
    p->seq = ++next_seq;
    p->next = pendings;
    pendings = p;
    sprintf(line, "{\"seq\":%d,\"SendMessage\":%s}", p->seq, text);
    if (fd >= 0) send_line(line);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, json, text);
    free(line);
}

JNIEXPORT void JNICALL Java_org_dorrotro_net_SocketJNI_setAdjustTime(JNIEnv *env, jclass cls, jlong time) {
    adjust_time = time;
}
