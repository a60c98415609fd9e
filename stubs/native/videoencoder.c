/*
 * Stand-in for the maker's hardware video encoder (com.pi.pilot.encoder.Videoencoder). Each raw
 * YUV 4:2:0 frame is "encoded" as runs of equal bytes (u32 run length, u8 value), so that flat
 * frames stay small, and is handed back by GetEncodeFrame with frameInfo[0] = pts and
 * frameInfo[1] = 1 (every frame is a key frame).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <pthread.h>

#define MAX_ENCODERS 16

typedef struct {
    int used, started;
    int codec, width, height, fps, bitrate;
    uint8_t *pending;
    size_t pending_size;
    int64_t pending_pts;
} Encoder;

static Encoder encoders[MAX_ENCODERS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static Encoder *get(jlong handle) {
    if (handle < 1 || handle > MAX_ENCODERS || !encoders[handle - 1].used) return NULL;
    return &encoders[handle - 1];
}

JNIEXPORT jlong JNICALL Java_com_pi_pilot_encoder_Videoencoder_VideoEncoderCreate(JNIEnv *env, jobject thiz) {
    jlong handle = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_ENCODERS; i++) {
        if (!encoders[i].used) {
            memset(&encoders[i], 0, sizeof(Encoder));
            encoders[i].used = 1;
            handle = i + 1;
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

/* Videoencoder passes encodeType, width, height, fps, bitrate and the colour format in this order. */
JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_Videoencoder_VideoEncoderStart(JNIEnv *env, jobject thiz, jlong handle, jint id,
        jint width, jint height, jint bp, jint frame, jint yuv) {
    Encoder *e = get(handle);
    if (e == NULL || width <= 0 || height <= 0) return -1;
    e->codec = id;
    e->width = width;
    e->height = height;
    e->fps = bp;
    e->bitrate = frame;
    e->started = 1;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_Videoencoder_VideoEncoderPushRawFrame(JNIEnv *env, jobject thiz, jlong handle,
        jbyteArray frame_array, jint offset, jint width, jint height, jlong pts) {
    Encoder *e = get(handle);
    if (e == NULL || !e->started || frame_array == NULL) return -1;
    size_t size = (size_t) width * height * 3 / 2;
    if ((size_t) (*env)->GetArrayLength(env, frame_array) < offset + size) return -1;
    jbyte *raw = (*env)->GetByteArrayElements(env, frame_array, NULL);
    uint8_t *in = (uint8_t *) raw + offset;
    size_t runs = 0;
    for (size_t i = 0; i < size; runs++) {
        size_t j = i;
        while (j < size && in[j] == in[i]) j++;
        i = j;
    }
    free(e->pending);
    e->pending = malloc(runs * 5);
    e->pending_size = runs * 5;
    uint8_t *out = e->pending;
    for (size_t i = 0; i < size;) {
        size_t j = i;
        while (j < size && in[j] == in[i]) j++;
        uint32_t run = (uint32_t) (j - i);
        memcpy(out, &run, 4);
        out[4] = in[i];
        out += 5;
        i = j;
    }
    e->pending_pts = pts;
    (*env)->ReleaseByteArrayElements(env, frame_array, raw, JNI_ABORT);
    return 0;
}

/* Returns the size of the frame copied out, 0 when none is waiting, -1 when it does not fit. */
JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_Videoencoder_VideoEncoderGetEncodeFrame(JNIEnv *env, jobject thiz, jlong handle,
        jbyteArray frame_array, jlongArray info) {
    Encoder *e = get(handle);
    if (e == NULL || e->pending == NULL) return 0;
    if ((size_t) (*env)->GetArrayLength(env, frame_array) < e->pending_size) return -1;
    (*env)->SetByteArrayRegion(env, frame_array, 0, (jsize) e->pending_size, (const jbyte *) e->pending);
    jlong values[2] = {e->pending_pts, 1};
    (*env)->SetLongArrayRegion(env, info, 0, 2, values);
    jint size = (jint) e->pending_size;
    free(e->pending);
    e->pending = NULL;
    return size;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_Videoencoder_VideoEncoderStop(JNIEnv *env, jobject thiz, jlong handle) {
    Encoder *e = get(handle);
    if (e == NULL) return -1;
    e->started = 0;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_Videoencoder_VideoEncoderDestroy(JNIEnv *env, jobject thiz, jlong handle) {
    pthread_mutex_lock(&lock);
    Encoder *e = get(handle);
    if (e != NULL) {
        free(e->pending);
        e->pending = NULL;
        e->used = 0;
    }
    pthread_mutex_unlock(&lock);
    return e == NULL ? -1 : 0;
}
