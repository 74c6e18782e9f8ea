/*
 * Stand-in for the native game (the C++ game built on Cocos2d-x), which is not part of this source.
 * It implements the calls of com.alranix.service.PushJniService: each call is reported through
 * android.util.Log with the tag "game", and getPropertyByKey returns the environment variable of
 * that name, or "" when it is unset.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void report(JNIEnv *env, const char *message) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_alranix_service_PushJniService_appActivityOnCreate(JNIEnv *env, jclass cls) {
    report(env, "appActivityOnCreate");
}

JNIEXPORT void JNICALL Java_com_alranix_service_PushJniService_enterForeground(JNIEnv *env, jclass cls) {
    report(env, "enterForeground");
}

JNIEXPORT void JNICALL Java_com_alranix_service_PushJniService_shareSuccess(JNIEnv *env, jclass cls) {
    report(env, "shareSuccess");
}

JNIEXPORT void JNICALL Java_com_alranix_service_PushJniService_payResult(JNIEnv *env, jclass cls, jint result, jint key) {
    char message[64];
    snprintf(message, sizeof message, "payResult %d %d", (int) result, (int) key);
    report(env, message);
}

JNIEXPORT jstring JNICALL Java_com_alranix_service_PushJniService_getPropertyByKey(JNIEnv *env, jclass cls, jstring key) {
    const char *name = (*env)->GetStringUTFChars(env, key, NULL);
    const char *value = getenv(name);
    char message[256];
    snprintf(message, sizeof message, "getPropertyByKey %s", name);
    (*env)->ReleaseStringUTFChars(env, key, name);
    report(env, message);
    return (*env)->NewStringUTF(env, value ? value : "");
}
