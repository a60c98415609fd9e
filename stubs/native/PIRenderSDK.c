/*
 * Stand-in for the maker's PIRenderSDK panorama renderer (com.pi.render.sdk.PIPano). It keeps the
 * projection mode and answers the gestures; it draws nothing. A double tap moves to the next
 * projection mode (PIConfig: planet, immersion, fisheye, plane).
 */
#include <jni.h>

static int preview_mode = 0;

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_CheckIdentifier(JNIEnv *env, jobject thiz, jstring pk_name) {}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_muOnScale(JNIEnv *env, jobject thiz, jfloat scale) {}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_muOnScroll(JNIEnv *env, jobject thiz, jfloat dx, jfloat dy) {}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_muOnDoubleTap(JNIEnv *env, jobject thiz) {
    preview_mode = (preview_mode + 1) % 4;
}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_muOnDown(JNIEnv *env, jobject thiz) {}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_muOnFling(JNIEnv *env, jobject thiz, jfloat vx, jfloat vy, jint fps) {}

JNIEXPORT jint JNICALL Java_com_pi_render_sdk_PIPano_muGetPreviewMode(JNIEnv *env, jobject thiz) {
    return preview_mode;
}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_muSetPreviewMode(JNIEnv *env, jobject thiz, jint mode, jfloat azimuth) {
    preview_mode = mode;
}

/* One texture name for the whole library. */
JNIEXPORT jint JNICALL Java_com_pi_render_sdk_PIPano_getTextureId(JNIEnv *env, jobject thiz) {
    return 1;
}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_useGyroscope(JNIEnv *env, jobject thiz, jboolean use, jfloat azimuth) {}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_drawStart(JNIEnv *env, jobject thiz, jstring path, jint start_mode) {
    preview_mode = start_mode;
}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_panoRelease(JNIEnv *env, jclass clazz) {
    preview_mode = 0;
}

JNIEXPORT void JNICALL Java_com_pi_render_sdk_PIPano_setPreviewSurface(JNIEnv *env, jobject thiz, jobject surface) {}
