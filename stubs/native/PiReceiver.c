/*
 * Stand-in for the maker's stream player (com.pi.pilot.receiver.StreamReceiver). It decodes
 * nothing: each player runs a thread that hands out flat grey YUV frames and silent AAC packets
 * at the stream's frame rate, with pts in microseconds, through the Java callbacks
 * (onVideoReceived, onAudioReceived, onLastPtsCallback, onStreamStateCallback).
 *   - A local file (file:// or an absolute path) must exist, else the player reports error -2.
 *     A file written by the stand-in ffwriter ("PIMF" header) plays with its own size, rate,
 *     frame count and audio; any other file plays as the default clip.
 *   - Any other URL ending in ".mp4" plays as the default clip; every other URL is a live stream
 *     that runs until Stop, with duration 0.
 * Default clip: 64x32, 30 fps, 30 frames (1 s), 48000 Hz stereo 16-bit audio.
 * At the end (or at the cut pts) the player reports the last pts and end of stream (101), then
 * waits for a seek or Stop. Pause stops the frames; a seek shows the target frame one frame
 * interval later, even while paused. Sound is never played, so mute changes nothing here.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <time.h>
#include <errno.h>
#include <pthread.h>

#define MAX_PLAYERS 16
#define STATE_RUNNING 1
#define STATE_STOPPED 2
#define STATE_FINISHING 3
#define STATE_PAUSED 4

/* AAC-LC stereo frame of silence. */
static const jbyte SILENT_AAC[] = {0x21, 0x00, 0x49, (jbyte) 0x90, 0x02, 0x19, 0x00, 0x23, (jbyte) 0x80};

typedef struct {
    int used;
    int width, height, fps, frames, sample_rate, channels, bits;
    uint8_t *frame;
    int64_t next, seek_to, cut, position, audio_pts;
    int paused, stop, ended;
    pthread_t thread;
    pthread_mutex_t mutex;
    pthread_cond_t cond;
    jobject receiver;
    jmethodID on_video, on_audio, on_last_pts, on_state;
} Player;

static JavaVM *jvm;
static Player players[MAX_PLAYERS];
static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    jvm = vm;
    return JNI_VERSION_1_6;
}

static Player *get(jlong id) {
    if (id < 1 || id > MAX_PLAYERS || !players[id - 1].used) return NULL;
    return &players[id - 1];
}

static int64_t frame_pts(Player *p, int64_t index) {
    return index * 1000000LL / p->fps;
}

static void check(JNIEnv *env) {
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

/* Waits on the condition until the deadline (microseconds from now), a seek, a resume or Stop. */
static void wait_us(Player *p, int64_t us) {
    struct timespec ts;
    clock_gettime(CLOCK_REALTIME, &ts);
    int64_t ns = ts.tv_nsec + (us % 1000000) * 1000;
    ts.tv_sec += us / 1000000 + ns / 1000000000;
    ts.tv_nsec = ns % 1000000000;
    pthread_cond_timedwait(&p->cond, &p->mutex, &ts);
}

static void *run(void *arg) {
    Player *p = arg;
    JNIEnv *env;
    (*jvm)->AttachCurrentThread(jvm, (void **) &env, NULL);
    jbyteArray silence = (*env)->NewByteArray(env, sizeof(SILENT_AAC));
    (*env)->SetByteArrayRegion(env, silence, 0, sizeof(SILENT_AAC), SILENT_AAC);
    int64_t frame_us = 1000000LL / p->fps;
    int64_t audio_us = p->sample_rate > 0 ? 1024LL * 1000000LL / p->sample_rate : 0;

    pthread_mutex_lock(&p->mutex);
    while (!p->stop) {
        if (p->seek_to >= 0) {
            /* Decoding the target frame takes a frame interval, as a decoder would. */
            wait_us(p, frame_us);
            if (p->stop) break;
            p->next = p->seek_to;
            p->seek_to = -1;
            p->ended = 0;
            p->audio_pts = frame_pts(p, p->next) / (audio_us > 0 ? audio_us : 1) * audio_us;
        } else if (p->paused || p->ended) {
            pthread_cond_wait(&p->cond, &p->mutex);
            continue;
        }
        int one_shot = p->paused;
        int64_t index = p->next;
        int64_t pts = frame_pts(p, index);
        int at_end = (p->frames > 0 && index >= p->frames) || (p->cut > 0 && pts > p->cut);
        if (at_end) {
            int64_t last = p->position;
            p->ended = 1;
            pthread_mutex_unlock(&p->mutex);
            (*env)->CallVoidMethod(env, p->receiver, p->on_last_pts, (jlong) last, (jlong) last);
            check(env);
            (*env)->CallVoidMethod(env, p->receiver, p->on_state, STATE_FINISHING, 101);
            check(env);
            pthread_mutex_lock(&p->mutex);
            continue;
        }
        p->next = index + 1;
        p->position = pts;
        pthread_mutex_unlock(&p->mutex);

        while (audio_us > 0 && p->audio_pts < pts + frame_us) {
            (*env)->CallVoidMethod(env, p->receiver, p->on_audio, silence, (jint) sizeof(SILENT_AAC),
                    (jlong) p->audio_pts, (jlong) p->audio_pts);
            check(env);
            p->audio_pts += audio_us;
        }
        (*env)->CallVoidMethod(env, p->receiver, p->on_video, (jlong) (intptr_t) p->frame, p->width, p->height, 0,
                (jlong) pts, (jlong) pts);
        check(env);

        pthread_mutex_lock(&p->mutex);
        if (!one_shot && !p->stop && p->seek_to < 0) wait_us(p, frame_us);
    }
    pthread_mutex_unlock(&p->mutex);
    (*env)->DeleteLocalRef(env, silence);
    (*env)->DeleteGlobalRef(env, p->receiver);
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

static void read_header(Player *p, FILE *f) {
    uint32_t h[8];
    if (fread(h, sizeof(h), 1, f) == 1 && memcmp(h, "PIMF", 4) == 0 && h[2] > 0 && h[3] > 0 && h[4] > 0) {
        p->width = h[2];
        p->height = h[3];
        p->fps = h[4];
        p->frames = h[5];
        p->sample_rate = h[6];
        p->channels = h[7];
    }
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_Start(JNIEnv *env, jobject thiz, jlongArray player_id, jstring url,
        jstring variable_message, jint timeout, jboolean audio_mute, jboolean resample, jboolean export_mode) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID on_state = (*env)->GetMethodID(env, cls, "onStreamStateCallback", "(II)V");
    const char *u = (*env)->GetStringUTFChars(env, url, NULL);
    const char *path = strncmp(u, "file://", 7) == 0 ? u + 7 : (u[0] == '/' ? u : NULL);
    size_t len = strlen(u);

    Player config = {0};
    config.width = 64;
    config.height = 32;
    config.fps = 30;
    config.frames = 30;
    config.sample_rate = 48000;
    config.channels = 2;
    config.bits = 16;
    if (path != NULL) {
        FILE *f = fopen(path, "rb");
        if (f == NULL) {
            (*env)->ReleaseStringUTFChars(env, url, u);
            (*env)->CallVoidMethod(env, thiz, on_state, STATE_STOPPED, -2);
            return -2;
        }
        read_header(&config, f);
        fclose(f);
    } else if (len < 4 || strcmp(u + len - 4, ".mp4") != 0) {
        config.frames = 0;
    }
    (*env)->ReleaseStringUTFChars(env, url, u);

    Player *p = NULL;
    jlong id = -1;
    pthread_mutex_lock(&table_lock);
    for (int i = 0; i < MAX_PLAYERS; i++) {
        if (!players[i].used) {
            p = &players[i];
            id = i + 1;
            break;
        }
    }
    if (p != NULL) {
        *p = config;
        p->used = 1;
        p->seek_to = -1;
        p->cut = -1;
        p->frame = malloc((size_t) p->width * p->height * 3 / 2);
        memset(p->frame, 0x80, (size_t) p->width * p->height * 3 / 2);
        p->receiver = (*env)->NewGlobalRef(env, thiz);
        p->on_video = (*env)->GetMethodID(env, cls, "onVideoReceived", "(JIIIJJ)V");
        p->on_audio = (*env)->GetMethodID(env, cls, "onAudioReceived", "([BIJJ)V");
        p->on_last_pts = (*env)->GetMethodID(env, cls, "onLastPtsCallback", "(JJ)V");
        p->on_state = on_state;
        pthread_mutex_init(&p->mutex, NULL);
        pthread_cond_init(&p->cond, NULL);
        pthread_create(&p->thread, NULL, run, p);
    }
    pthread_mutex_unlock(&table_lock);
    if (p == NULL) {
        (*env)->CallVoidMethod(env, thiz, on_state, STATE_STOPPED, -1);
        return -1;
    }
    (*env)->SetLongArrayRegion(env, player_id, 0, 1, &id);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_Stop(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    if (p == NULL) return -1;
    pthread_mutex_lock(&p->mutex);
    p->stop = 1;
    pthread_cond_broadcast(&p->cond);
    pthread_mutex_unlock(&p->mutex);
    if (pthread_equal(pthread_self(), p->thread)) {
        pthread_detach(p->thread);
    } else {
        pthread_join(p->thread, NULL);
    }
    free(p->frame);
    p->frame = NULL;
    pthread_mutex_lock(&table_lock);
    p->used = 0;
    pthread_mutex_unlock(&table_lock);
    return 0;
}

static jint set_paused(jlong id, int paused) {
    Player *p = get(id);
    if (p == NULL) return -1;
    pthread_mutex_lock(&p->mutex);
    p->paused = paused;
    pthread_cond_broadcast(&p->cond);
    pthread_mutex_unlock(&p->mutex);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_Pause(JNIEnv *env, jobject thiz, jlong id) {
    return set_paused(id, 1);
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_Resume(JNIEnv *env, jobject thiz, jlong id) {
    return set_paused(id, 0);
}

/* position is in microseconds, like the pts; it is clamped to the clip. */
JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_Seek(JNIEnv *env, jobject thiz, jlong id, jlong position) {
    Player *p = get(id);
    if (p == NULL) return -1;
    pthread_mutex_lock(&p->mutex);
    int64_t index = position < 0 ? 0 : position * p->fps / 1000000LL;
    if (p->frames > 0 && index >= p->frames) index = p->frames - 1;
    p->seek_to = index;
    pthread_cond_broadcast(&p->cond);
    pthread_mutex_unlock(&p->mutex);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_setCutLastPts(JNIEnv *env, jobject thiz, jlong id, jdouble pts) {
    Player *p = get(id);
    if (p == NULL) return -1;
    pthread_mutex_lock(&p->mutex);
    p->cut = (int64_t) pts;
    pthread_mutex_unlock(&p->mutex);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_updateVariableMsg(JNIEnv *env, jobject thiz, jlong id, jstring message) {
    return get(id) == NULL ? -1 : 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_SetSurface(JNIEnv *env, jobject thiz, jlong id, jobject surface) {
    return get(id) == NULL ? -1 : 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_SetLiveMaxDelay(JNIEnv *env, jobject thiz, jlong id, jint delay) {
    return get(id) == NULL ? -1 : 0;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetAudioInfoBits(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : p->bits;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetAudioInfoChannels(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : p->channels;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetAudioInfoSamplerate(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : p->sample_rate;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetCurrentDownloadPosition(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : (jint) (p->position / 1000);
}

JNIEXPORT jlong JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetCurrentPosition(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : p->position;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetCurrentState(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    if (p == NULL) return STATE_STOPPED;
    return p->ended ? STATE_FINISHING : (p->paused ? STATE_PAUSED : STATE_RUNNING);
}

JNIEXPORT jlong JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetFileDuration(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : frame_pts(p, p->frames);
}

JNIEXPORT jdouble JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetVideoFramerate(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : p->fps;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetVideoHeight(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : p->height;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_GetVideoWidth(JNIEnv *env, jobject thiz, jlong id) {
    Player *p = get(id);
    return p == NULL ? 0 : p->width;
}
