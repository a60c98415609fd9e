/*
 * Stand-in for the maker's ffwriter MP4 writer (com.pi.pilot.encoder.FFwriter). It writes a plain
 * file instead of an MP4, <dir>/<name>.mp4:
 *   header (32 bytes, little endian): "PIMF", version 1, width, height, fps, video frame count,
 *     audio sample rate, audio channels; filled in by destroy;
 *   then one record per write: media type (u8, 1 video / 2 audio), stream id (u32), pts (i64),
 *     size (u32), data.
 * The stand-in receiver (PiReceiver.c) plays such a file back from its header.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <pthread.h>

#define MAX_WRITERS 16

typedef struct {
    FILE *file;
    uint32_t width, height, fps, frames, sample_rate, channels;
} Writer;

static Writer writers[MAX_WRITERS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static Writer *get(jlong handle) {
    if (handle < 1 || handle > MAX_WRITERS || writers[handle - 1].file == NULL) return NULL;
    return &writers[handle - 1];
}

static void write_header(Writer *w) {
    uint32_t h[8] = {0, 1, w->width, w->height, w->fps, w->frames, w->sample_rate, w->channels};
    memcpy(h, "PIMF", 4);
    fseek(w->file, 0, SEEK_SET);
    fwrite(h, sizeof(h), 1, w->file);
    fseek(w->file, 0, SEEK_END);
}

JNIEXPORT jlong JNICALL Java_com_pi_pilot_encoder_FFwriter_create(JNIEnv *env, jobject thiz, jstring type, jstring dir, jstring name) {
    const char *t = (*env)->GetStringUTFChars(env, type, NULL);
    const char *d = (*env)->GetStringUTFChars(env, dir, NULL);
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    char path[4096];
    snprintf(path, sizeof(path), "%s/%s%s", d, n, strcmp(t, "pi_output_type_mp4") == 0 ? ".mp4" : "");
    (*env)->ReleaseStringUTFChars(env, type, t);
    (*env)->ReleaseStringUTFChars(env, dir, d);
    (*env)->ReleaseStringUTFChars(env, name, n);

    jlong handle = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_WRITERS; i++) {
        if (writers[i].file == NULL) {
            FILE *f = fopen(path, "wb");
            if (f != NULL) {
                memset(&writers[i], 0, sizeof(Writer));
                writers[i].file = f;
                write_header(&writers[i]);
                handle = i + 1;
            }
            break;
        }
    }
    pthread_mutex_unlock(&lock);
    return handle;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_FFwriter_addAudioTrackInfo(JNIEnv *env, jobject thiz, jlong handle, jint stream_id,
        jint channels, jint sample_rate, jint bits, jint samples_per_frame, jint profile, jbyteArray data, jint length) {
    Writer *w = get(handle);
    if (w == NULL) return -1;
    w->channels = channels;
    w->sample_rate = sample_rate;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_FFwriter_addVideoTrackInfo(JNIEnv *env, jobject thiz, jlong handle, jint stream_id,
        jint width, jint height, jint fps, jint bitrate, jint codec, jbyteArray data, jint length) {
    Writer *w = get(handle);
    if (w == NULL) return -1;
    w->width = width;
    w->height = height;
    w->fps = fps;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_FFwriter_open(JNIEnv *env, jobject thiz, jlong handle) {
    return get(handle) == NULL ? -1 : 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_FFwriter_write(JNIEnv *env, jobject thiz, jlong handle, jint media_type, jint stream_id,
        jbyteArray data, jlong pts, jlong dts, jlong duration) {
    Writer *w = get(handle);
    if (w == NULL || data == NULL) return -1;
    uint8_t type = (uint8_t) media_type;
    uint32_t stream = (uint32_t) stream_id;
    int64_t p = pts;
    uint32_t size = (uint32_t) (*env)->GetArrayLength(env, data);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    fwrite(&type, 1, 1, w->file);
    fwrite(&stream, 4, 1, w->file);
    fwrite(&p, 8, 1, w->file);
    fwrite(&size, 4, 1, w->file);
    fwrite(bytes, 1, size, w->file);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    if (media_type == 1) w->frames++;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_encoder_FFwriter_destroy(JNIEnv *env, jobject thiz, jlong handle) {
    pthread_mutex_lock(&lock);
    Writer *w = get(handle);
    if (w != NULL) {
        write_header(w);
        fclose(w->file);
        w->file = NULL;
    }
    pthread_mutex_unlock(&lock);
    return w == NULL ? -1 : 0;
}
