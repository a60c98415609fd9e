/*
 * Stand-in for the maker's stream player (com.pi.pilot.receiver.StreamReceiver). It decodes
 * nothing: each player runs a thread that hands out flat grey YUV frames and silent AAC packets
 * at the stream's frame rate, with pts in microseconds, through the Java callbacks
 * (onVideoReceived, onAudioReceived, onLastPtsCallback, onStreamStateCallback).
 *   - A clip is a local file (file:// or an absolute path) or an http:// URL ending in ".mp4",
 *     read from its start. It plays with the size, frame rate, frame count, duration and audio
 *     that the file itself gives: a file of the stand-in ffwriter (its "PIMF" header, or, if that
 *     holds no frame count, its video records), or an MP4 (moov: mvhd duration; the tracks' tkhd
 *     size, mdhd time scale, stsz sample count, stsd audio channels). A clip that can't be opened
 *     reports error -2, one that can't be read as either reports -5 (no video stream).
 *   - Every other URL is a live stream (64x32, 30 fps, 48000 Hz stereo) that runs until Stop,
 *     with duration 0.
 * At the end (or after the first frame at or past the cut pts) the player reports the last pts
 * and end of stream (101), then waits for a seek or Stop. Pause stops the frames; a seek shows
 * the target frame (the first at or after its position) one frame interval later, even while
 * paused. Sound is never played, so mute changes nothing here.
 * The speed ranges of the variable message ({"speed":[{"startpts":s,"endpts":e,"variable":v}]},
 * s and e shares of the clip's duration) play at their speed: a frame in such a range goes out
 * 1/v times (one frame in four at 4x, the first after a seek among them; each frame twice at
 * 0.5x; its sound once, or not at all when the frame is dropped), and the variable timestamps
 * count the frames that went out.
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
#include <netdb.h>
#include <sys/socket.h>

#define MAX_PLAYERS 16
#define MAX_SPEEDS 64
#define STATE_RUNNING 1
#define STATE_STOPPED 2
#define STATE_FINISHING 3
#define STATE_PAUSED 4

/* AAC-LC stereo frame of silence. */
static const jbyte SILENT_AAC[] = {0x21, 0x00, 0x49, (jbyte) 0x90, 0x02, 0x19, 0x00, 0x23, (jbyte) 0x80};

typedef struct {
    int used;
    int width, height, fps, frames, sample_rate, channels, bits;
    int64_t duration;
    uint8_t *frame;
    int64_t next, seek_to, cut, position, audio_pts, out_frames, out_position;
    float speeds[MAX_SPEEDS][3], share;
    int speed_count;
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

/* Keeps the speed ranges of a variable message (null or none: every frame plays once). */
static void set_speeds(Player *p, JNIEnv *env, jstring message) {
    p->speed_count = 0;
    if (message == NULL) return;
    const char *m = (*env)->GetStringUTFChars(env, message, NULL);
    for (const char *s = strstr(m, "\"startpts\":"); s != NULL && p->speed_count < MAX_SPEEDS; s = strstr(s + 1, "\"startpts\":")) {
        float *r = p->speeds[p->speed_count];
        if (sscanf(s, "\"startpts\":%f,\"endpts\":%f,\"variable\":%f", r, r + 1, r + 2) == 3 && r[2] > 0) p->speed_count++;
    }
    (*env)->ReleaseStringUTFChars(env, message, m);
}

static float speed_at(Player *p, int64_t pts) {
    float share = p->duration > 0 ? (float) pts / p->duration : -1;
    for (int i = 0; i < p->speed_count; i++) {
        if (p->speeds[i][0] <= share && share <= p->speeds[i][1]) return p->speeds[i][2];
    }
    return 1;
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
            p->next = p->out_frames = p->seek_to;
            p->share = 0;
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
        int at_end = (p->frames > 0 && index >= p->frames) || (p->cut > 0 && index > 0 && frame_pts(p, index - 1) >= p->cut);
        if (at_end) {
            int64_t last = p->position, out_last = p->out_position;
            p->ended = 1;
            pthread_mutex_unlock(&p->mutex);
            (*env)->CallVoidMethod(env, p->receiver, p->on_last_pts, (jlong) last, (jlong) out_last);
            check(env);
            (*env)->CallVoidMethod(env, p->receiver, p->on_state, STATE_FINISHING, 101);
            check(env);
            pthread_mutex_lock(&p->mutex);
            continue;
        }
        p->next = index + 1;
        p->position = pts;
        /* Each frame in adds one to the share, each frame out takes the speed from it. */
        int copies = 0;
        p->share += 1;
        for (float speed = speed_at(p, pts); p->share > 0; p->share -= speed) copies++;
        int64_t out = p->out_frames;
        p->out_frames += copies;
        if (copies > 0) p->out_position = frame_pts(p, p->out_frames - 1);
        pthread_mutex_unlock(&p->mutex);

        while (audio_us > 0 && p->audio_pts < pts + frame_us) {
            if (copies > 0) {
                (*env)->CallVoidMethod(env, p->receiver, p->on_audio, silence, (jint) sizeof(SILENT_AAC),
                        (jlong) p->audio_pts, (jlong) (p->audio_pts - pts + frame_pts(p, out)));
                check(env);
            }
            p->audio_pts += audio_us;
        }
        for (int i = 0; i < copies; i++) {
            (*env)->CallVoidMethod(env, p->receiver, p->on_video, (jlong) (intptr_t) p->frame, p->width, p->height, 0,
                    (jlong) pts, (jlong) frame_pts(p, out + i));
            check(env);
        }

        pthread_mutex_lock(&p->mutex);
        if (!one_shot && !p->stop && p->seek_to < 0) wait_us(p, frame_us);
    }
    pthread_mutex_unlock(&p->mutex);
    (*env)->DeleteLocalRef(env, silence);
    (*env)->DeleteGlobalRef(env, p->receiver);
    (*jvm)->DetachCurrentThread(jvm);
    return NULL;
}

/* Skips n bytes of the source (a file seeks; a socket is read through). */
static int skip(FILE *f, int64_t n) {
    if (n < 0) return -1;
    if (fseeko(f, n, SEEK_CUR) == 0) return 0;
    char buf[4096];
    while (n > 0) {
        size_t got = fread(buf, 1, n < (int64_t) sizeof(buf) ? (size_t) n : sizeof(buf), f);
        if (got == 0) return -1;
        n -= got;
    }
    return 0;
}

/* Opens http://host[:port]/path and returns its body from the start, or NULL. */
static FILE *open_http(const char *url) {
    char host[256], port[8] = "80";
    const char *h = url + 7, *path = strchr(h, '/');
    size_t hl = path == NULL ? strlen(h) : (size_t) (path - h);
    if (hl == 0 || hl >= sizeof(host)) return NULL;
    memcpy(host, h, hl);
    host[hl] = 0;
    char *colon = strchr(host, ':');
    if (colon != NULL) {
        snprintf(port, sizeof(port), "%s", colon + 1);
        *colon = 0;
    }
    struct addrinfo hints = {0}, *ai;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(host, port, &hints, &ai) != 0) return NULL;
    int fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
    if (fd >= 0 && connect(fd, ai->ai_addr, ai->ai_addrlen) != 0) {
        close(fd);
        fd = -1;
    }
    freeaddrinfo(ai);
    if (fd < 0) return NULL;
    FILE *f = fdopen(fd, "r+b");
    fprintf(f, "GET %s HTTP/1.0\r\nHost: %s\r\n\r\n", path == NULL ? "/" : path, host);
    fflush(f);
    char line[1024];
    int status = 0;
    if (fgets(line, sizeof(line), f) == NULL || sscanf(line, "HTTP/%*s %d", &status) != 1 || status != 200) {
        fclose(f);
        return NULL;
    }
    while (fgets(line, sizeof(line), f) != NULL && strcmp(line, "\r\n") != 0 && strcmp(line, "\n") != 0) {
    }
    return f;
}

static uint32_t be32(const uint8_t *b) {
    return (uint32_t) b[0] << 24 | (uint32_t) b[1] << 16 | (uint32_t) b[2] << 8 | b[3];
}

static uint64_t be64(const uint8_t *b) {
    return (uint64_t) be32(b) << 32 | be32(b + 4);
}

/* What an MP4's moov says: the movie's duration, and the video and sound tracks' figures. */
typedef struct {
    int64_t duration_us, track_us;
    uint32_t width, height, samples, timescale, channels, rate;
    char handler[5];
} Movie;

/* Walks the boxes in b[0..len): containers are entered, the boxes read fill m and p. */
static void parse_boxes(const uint8_t *b, int64_t len, Movie *m, Player *p) {
    while (len >= 8) {
        int64_t size = be32(b), head = 8;
        if (size == 1 && len >= 16) {
            size = (int64_t) be64(b + 8);
            head = 16;
        } else if (size == 0) {
            size = len;
        }
        if (size < head || size > len) return;
        const uint8_t *d = b + head;
        int64_t n = size - head;
        int v1 = n > 0 && d[0] == 1;
        if (memcmp(b + 4, "trak", 4) == 0) {
            Movie t = {0};
            parse_boxes(d, n, &t, p);
            if (strcmp(t.handler, "vide") == 0 && t.width > 0 && t.height > 0 && p->width == 0) {
                p->width = t.width;
                p->height = t.height;
                p->frames = t.samples;
                if (t.track_us > 0) p->fps = (int) ((t.samples * 1000000LL + t.track_us / 2) / t.track_us);
            } else if (strcmp(t.handler, "soun") == 0 && p->sample_rate == 0) {
                p->sample_rate = t.rate > 0 ? t.rate : t.timescale;
                p->channels = t.channels;
                p->bits = 16;
            }
        } else if (memcmp(b + 4, "moov", 4) == 0 || memcmp(b + 4, "mdia", 4) == 0 || memcmp(b + 4, "minf", 4) == 0
                || memcmp(b + 4, "stbl", 4) == 0) {
            parse_boxes(d, n, m, p);
        } else if (memcmp(b + 4, "mvhd", 4) == 0 && n >= (v1 ? 32 : 20)) {
            uint32_t scale = be32(d + (v1 ? 20 : 12));
            uint64_t duration = v1 ? be64(d + 24) : be32(d + 16);
            if (scale > 0) m->duration_us = (int64_t) (duration * 1000000 / scale);
        } else if (memcmp(b + 4, "tkhd", 4) == 0 && n >= (v1 ? 96 : 84)) {
            m->width = be32(d + (v1 ? 88 : 76)) >> 16;
            m->height = be32(d + (v1 ? 92 : 80)) >> 16;
        } else if (memcmp(b + 4, "mdhd", 4) == 0 && n >= (v1 ? 32 : 20)) {
            m->timescale = be32(d + (v1 ? 20 : 12));
            uint64_t duration = v1 ? be64(d + 24) : be32(d + 16);
            if (m->timescale > 0) m->track_us = (int64_t) (duration * 1000000 / m->timescale);
        } else if (memcmp(b + 4, "hdlr", 4) == 0 && n >= 12) {
            memcpy(m->handler, d + 8, 4);
        } else if (memcmp(b + 4, "stsz", 4) == 0 && n >= 12) {
            m->samples = be32(d + 8);
        } else if (memcmp(b + 4, "stsd", 4) == 0 && n >= 44) {
            /* The first sample entry; an audio one holds its channel count and 16.16 rate. */
            m->channels = be32(d + 32) >> 16;
            m->rate = be32(d + 40) >> 16;
        }
        b += size;
        len -= size;
    }
}

/* Reads the clip's figures into p: 0, or -5 when the source is neither format. */
static int probe(Player *p, FILE *f) {
    uint8_t h[32];
    if (fread(h, 8, 1, f) != 1) return -5;
    if (memcmp(h, "PIMF", 4) == 0) {
        uint32_t w[8];
        if (fread(h + 8, 24, 1, f) != 1) return -5;
        memcpy(w, h, sizeof(w));
        p->width = w[2];
        p->height = w[3];
        p->fps = w[4];
        p->frames = w[5];
        p->sample_rate = w[6];
        p->channels = w[7];
        p->bits = w[6] > 0 ? 16 : 0;
        /* Records: media type (u8), stream id (u32), pts (i64), size (u32), data. */
        uint8_t r[17];
        uint32_t size;
        int records = 0;
        while (w[5] == 0 && fread(r, sizeof(r), 1, f) == 1) {
            memcpy(&size, r + 13, 4);
            if (r[0] == 1) records++;
            if (skip(f, size) != 0) break;
        }
        if (w[5] == 0) p->frames = records;
        if (p->fps > 0) p->duration = (int64_t) p->frames * 1000000LL / p->fps;
    } else {
        /* An MP4: top-level boxes, of which moov is read whole. */
        Movie m = {0};
        memcpy(h + 8, h, 8);
        while (1) {
            int64_t size = be32(h + 8), head = 8;
            if (size == 1) {
                if (fread(h + 16, 8, 1, f) != 1) break;
                size = (int64_t) be64(h + 16);
                head = 16;
            }
            if (size < head) break;
            if (memcmp(h + 12, "moov", 4) == 0 && size < (64 << 20)) {
                uint8_t *moov = malloc(size - head);
                if (moov != NULL && fread(moov, size - head, 1, f) == 1) parse_boxes(moov, size - head, &m, p);
                free(moov);
                break;
            }
            if (skip(f, size - head) != 0 || fread(h + 8, 8, 1, f) != 1) break;
        }
        p->duration = m.duration_us;
    }
    return p->width > 0 && p->height > 0 && p->fps > 0 && p->frames > 0 ? 0 : -5;
}

JNIEXPORT jint JNICALL Java_com_pi_pilot_receiver_StreamReceiver_Start(JNIEnv *env, jobject thiz, jlongArray player_id, jstring url,
        jstring variable_message, jint timeout, jboolean audio_mute, jboolean resample, jboolean export_mode) {
    jclass cls = (*env)->GetObjectClass(env, thiz);
    jmethodID on_state = (*env)->GetMethodID(env, cls, "onStreamStateCallback", "(II)V");
    const char *u = (*env)->GetStringUTFChars(env, url, NULL);
    const char *path = strncmp(u, "file://", 7) == 0 ? u + 7 : (u[0] == '/' ? u : NULL);
    size_t len = strlen(u);
    int http = strncmp(u, "http://", 7) == 0 && len > 4 && strcmp(u + len - 4, ".mp4") == 0;

    Player config = {0};
    int error = 0;
    if (path != NULL || http) {
        FILE *f = path != NULL ? fopen(path, "rb") : open_http(u);
        error = f == NULL ? -2 : probe(&config, f);
        if (f != NULL) fclose(f);
    } else {
        config.width = 64;
        config.height = 32;
        config.fps = 30;
        config.sample_rate = 48000;
        config.channels = 2;
        config.bits = 16;
    }
    (*env)->ReleaseStringUTFChars(env, url, u);
    if (error != 0) {
        (*env)->CallVoidMethod(env, thiz, on_state, STATE_STOPPED, error);
        return error;
    }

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
        /* The first frame is decoded like a seek's target, a frame interval after Start (as from a decoder), so the
         * receiver's prepare callback comes before the first frame. */
        p->seek_to = 0;
        p->cut = -1;
        set_speeds(p, env, variable_message);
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
    int64_t index = position < 0 ? 0 : (position * p->fps + 999999) / 1000000LL;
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
    Player *p = get(id);
    if (p == NULL) return -1;
    pthread_mutex_lock(&p->mutex);
    set_speeds(p, env, message);
    pthread_mutex_unlock(&p->mutex);
    return 0;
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
    return p == NULL ? 0 : p->duration;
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
