/*
 * Stand-in for the maker's stream decoding engine (libreceiver), which StreamReceiver loads next
 * to libPiReceiver. The stand-in player lives wholly in PiReceiver.c, so this library only loads.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
