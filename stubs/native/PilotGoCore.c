/*
 * Stand-in for the maker's panorama renderer and editor (com.pi.pano.UnStitchedSurfaceView). It
 * draws nothing on screen. What it does:
 *   - create calls the listener's onInit at once; a tap (down then up with one finger) calls its
 *     onSingleTapUp; in an editor state it calls onEditStartButton instead and adds a key frame
 *     (the state, the play position from nativeUpdateSeekPos, that position again, the speed last
 *     given), whose end follows the play position until the next tap calls onEditStopButton;
 *   - a drag with one finger seeks: onSeekBegin, onSeeking, onSeekStop, with the play position
 *     moved by the drag's share of the view's width;
 *   - key frames are groups of four floats (type, start, end, scale) kept per view; create loads
 *     them from "<file>.key_frames" when that file exists, nativeLoadKeyFrameFile from the given
 *     file, and nativeSaveKeyFrames writes them back (text, one group per line); when an editor
 *     state ends, the key frames go back to those last loaded or saved, so an edit left without a
 *     save (Cancel) is dropped;
 *   - an export frame (nativeUpdateTexturePointer with an output buffer) is rendered flat grey,
 *     and every export frame goes to the stream;
 *   - "stitching" a JPEG copies the source file (first path) to the output (second path), and a
 *     file texture with an output path is copied there too; spatial metadata is left as it is.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <pthread.h>

#define MAX_VIEWS 8
#define MAX_KEY_FRAMES 256

typedef struct {
    jweak view;
    jobject listener;
    int editor_state, adding;
    float position, speed;
    char key_frame_path[4096];
    float key_frames[MAX_KEY_FRAMES * 4];
    int key_frame_count;
    float kept_key_frames[MAX_KEY_FRAMES * 4];
    int kept_key_frame_count;
} View;

static View views[MAX_VIEWS];
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static View *find(JNIEnv *env, jobject thiz, int create) {
    View *empty = NULL;
    for (int i = 0; i < MAX_VIEWS; i++) {
        if (views[i].view != NULL && (*env)->IsSameObject(env, views[i].view, thiz)) return &views[i];
        if (views[i].view == NULL && empty == NULL) empty = &views[i];
    }
    if (!create || empty == NULL) return NULL;
    memset(empty, 0, sizeof(View));
    empty->view = (*env)->NewWeakGlobalRef(env, thiz);
    return empty;
}

static void load_key_frames(View *v, const char *path) {
    FILE *f = fopen(path, "r");
    if (f == NULL) return;
    v->key_frame_count = 0;
    float *k = v->key_frames;
    while (v->key_frame_count < MAX_KEY_FRAMES && fscanf(f, "%f %f %f %f", k, k + 1, k + 2, k + 3) == 4) {
        v->key_frame_count++;
        k += 4;
    }
    fclose(f);
}

/* The key frames as last loaded or saved, which an editor state's end goes back to. */
static void keep_key_frames(View *v) {
    memcpy(v->kept_key_frames, v->key_frames, sizeof(v->key_frames));
    v->kept_key_frame_count = v->key_frame_count;
}

static void copy_file(const char *from, const char *to) {
    FILE *in = fopen(from, "rb");
    if (in == NULL) return;
    FILE *out = fopen(to, "wb");
    if (out != NULL) {
        char buffer[65536];
        size_t n;
        while ((n = fread(buffer, 1, sizeof(buffer), in)) > 0) fwrite(buffer, 1, n, out);
        fclose(out);
    }
    fclose(in);
}

static void call_listener(JNIEnv *env, jobject listener, const char *name) {
    if (listener == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, listener);
    (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, cls, name, "()V"));
    (*env)->DeleteLocalRef(env, cls);
}

static void call_listener_at(JNIEnv *env, jobject listener, const char *name, float position) {
    if (listener == NULL) return;
    jclass cls = (*env)->GetObjectClass(env, listener);
    (*env)->CallVoidMethod(env, listener, (*env)->GetMethodID(env, cls, name, "(F)V"), position);
    (*env)->DeleteLocalRef(env, cls);
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeCreateNativeObj(JNIEnv *env, jobject thiz, jobject ctx, jobject surface,
        jfloat ui_scale, jint support_feature, jboolean show_seek_bar, jint interval, jint canvas_id, jstring file_name, jobject listener) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 1);
    if (v != NULL) {
        if (v->listener != NULL) (*env)->DeleteGlobalRef(env, v->listener);
        v->listener = listener == NULL ? NULL : (*env)->NewGlobalRef(env, listener);
        v->key_frame_count = 0;
        v->adding = 0;
        v->speed = 1;
        const char *name = (*env)->GetStringUTFChars(env, file_name, NULL);
        snprintf(v->key_frame_path, sizeof(v->key_frame_path), "%s.key_frames", name);
        (*env)->ReleaseStringUTFChars(env, file_name, name);
        load_key_frames(v, v->key_frame_path);
        keep_key_frames(v);
    }
    pthread_mutex_unlock(&lock);
    call_listener(env, listener, "onInit");
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeRelease(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    if (v != NULL) {
        if (v->listener != NULL) (*env)->DeleteGlobalRef(env, v->listener);
        (*env)->DeleteWeakGlobalRef(env, v->view);
        memset(v, 0, sizeof(View));
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetAspectRatio(JNIEnv *env, jobject thiz, jfloat ratio) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeUpdateFileTexture(JNIEnv *env, jobject thiz, jint canvas_id, jboolean is_2d,
        jstring path1, jstring path2, jint max_texture_size) {
    if (path1 == NULL || path2 == NULL) return;
    const char *from = (*env)->GetStringUTFChars(env, path1, NULL);
    const char *to = (*env)->GetStringUTFChars(env, path2, NULL);
    copy_file(from, to);
    (*env)->ReleaseStringUTFChars(env, path1, from);
    (*env)->ReleaseStringUTFChars(env, path2, to);
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeUpdateTexture(JNIEnv *env, jobject thiz, jint canvas_id, jlong pts,
        jboolean is_2d, jint w, jint h, jbyteArray data, jboolean on_gpu, jbyteArray mask) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeUpdateTexturePointer(JNIEnv *env, jobject thiz, jint canvas_id, jlong pts,
        jboolean is_2d, jint w, jint h, jlong data, jboolean on_gpu, jbyteArray mask) {
    if (mask == NULL) return;
    jsize size = (*env)->GetArrayLength(env, mask);
    jbyte *out = (*env)->GetByteArrayElements(env, mask, NULL);
    memset(out, 0x80, (size_t) size);
    (*env)->ReleaseByteArrayElements(env, mask, out, 0);
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeUpdateThumbTexturePointer(JNIEnv *env, jobject thiz, jint w, jint h,
        jint position, jint count, jlong data, jboolean on_gpu) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeUpdateThumbTexture(JNIEnv *env, jobject thiz, jint w, jint h,
        jint position, jint count, jbyteArray data, jboolean on_gpu) {}

static int touch_down = 0, seeking = 0;
static float down_x, down_position;

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeOnTouchEvent(JNIEnv *env, jobject thiz, jint action, jint pointers,
        jlong ts_nanos, jfloatArray xys) {
    float x;
    (*env)->GetFloatArrayRegion(env, xys, 0, 1, &x);
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    jobject listener = v == NULL || v->listener == NULL ? NULL : (*env)->NewLocalRef(env, v->listener);
    const char *event = NULL;
    if (action == 0) {
        touch_down = pointers == 1;
        seeking = 0;
        down_x = x;
        down_position = v == NULL ? 0 : v->position;
    } else if (action == 2 && touch_down && v != NULL) {
        jclass cls = (*env)->GetObjectClass(env, thiz);
        jint width = (*env)->CallIntMethod(env, thiz, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
        (*env)->DeleteLocalRef(env, cls);
        if (!seeking && (x - down_x > 16 || down_x - x > 16)) {
            seeking = 1;
            event = "onSeekBegin";
        } else if (seeking) {
            event = "onSeeking";
        }
        if (seeking && width > 0) {
            float position = down_position + (x - down_x) / width;
            v->position = position < 0 ? 0 : position > 1 ? 1 : position;
        }
    } else if (action == 1 && touch_down && v != NULL) {
        touch_down = 0;
        if (seeking) {
            event = "onSeekStop";
        } else if (v->editor_state == 0) {
            event = "onSingleTapUp";
        } else if (v->adding) {
            v->adding = 0;
            event = "onEditStopButton";
        } else if (v->key_frame_count < MAX_KEY_FRAMES) {
            float *k = v->key_frames + v->key_frame_count++ * 4;
            k[0] = v->editor_state;
            k[1] = k[2] = v->position;
            k[3] = v->speed;
            v->adding = 1;
            event = "onEditStartButton";
        }
    } else if (action != 2) {
        touch_down = 0;
    }
    float position = v == NULL ? 0 : v->position;
    pthread_mutex_unlock(&lock);
    if (event != NULL && strncmp(event, "onSeek", 6) == 0) {
        call_listener_at(env, listener, event, position);
    } else if (event != NULL) {
        call_listener(env, listener, event);
    }
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetEditorState(JNIEnv *env, jobject thiz, jint state) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    if (v != NULL) {
        if (v->editor_state != 0 && state != v->editor_state) {
            memcpy(v->key_frames, v->kept_key_frames, sizeof(v->key_frames));
            v->key_frame_count = v->kept_key_frame_count;
        }
        v->editor_state = state;
        v->adding = 0;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeGetEditorState(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    jint state = v == NULL ? 0 : v->editor_state;
    pthread_mutex_unlock(&lock);
    return state;
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetIsMotionBlur(JNIEnv *env, jobject thiz, jboolean blur) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetLensProtectedEnable(JNIEnv *env, jobject thiz, jboolean enabled) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetIsMediaRunning(JNIEnv *env, jobject thiz, jboolean running) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetStopState(JNIEnv *env, jobject thiz) {}

JNIEXPORT jint JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetTrackLostMaxCount(JNIEnv *env, jobject thiz, jint count) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeExportVideo(JNIEnv *env, jobject thiz, jint duration, jint offset,
        jboolean save) {}

JNIEXPORT jboolean JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeIsCurrentExportFrameWriteToStream(JNIEnv *env, jobject thiz) {
    return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeStitchJpegFile(JNIEnv *env, jobject thiz, jstring sti_file_name,
        jstring org_file_name, jboolean is_2d, jboolean need_hdr, jint interval) {
    const char *from = (*env)->GetStringUTFChars(env, sti_file_name, NULL);
    const char *to = (*env)->GetStringUTFChars(env, org_file_name, NULL);
    copy_file(from, to);
    (*env)->ReleaseStringUTFChars(env, sti_file_name, from);
    (*env)->ReleaseStringUTFChars(env, org_file_name, to);
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSpatialMediaFromOldMp4(JNIEnv *env, jobject thiz, jstring out_file,
        jstring in_file, jboolean vr_from_start) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetDetectionDebugDir(JNIEnv *env, jobject thiz, jstring dir) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetKeyFrameFile(JNIEnv *env, jobject thiz, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 1);
    if (v != NULL) snprintf(v->key_frame_path, sizeof(v->key_frame_path), "%s", p);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeLoadKeyFrameFile(JNIEnv *env, jobject thiz, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 1);
    if (v != NULL) {
        snprintf(v->key_frame_path, sizeof(v->key_frame_path), "%s", p);
        load_key_frames(v, p);
        keep_key_frames(v);
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
}

JNIEXPORT jboolean JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeIsAddingKeyFrame(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    jboolean adding = v != NULL && v->adding;
    pthread_mutex_unlock(&lock);
    return adding;
}

/* Writes only when there are key frames or the file already exists, so viewing leaves no files. */
JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSaveKeyFrames(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    if (v != NULL) keep_key_frames(v);
    if (v != NULL && v->key_frame_path[0] != 0 && (v->key_frame_count > 0 || access(v->key_frame_path, F_OK) == 0)) {
        FILE *f = fopen(v->key_frame_path, "w");
        for (int i = 0; f != NULL && i < v->key_frame_count; i++) {
            float *k = v->key_frames + i * 4;
            fprintf(f, "%g %g %g %g\n", k[0], k[1], k[2], k[3]);
        }
        if (f != NULL) fclose(f);
    }
    pthread_mutex_unlock(&lock);
}

/* Empty when the view has no key frames (the player reads its speed segments from them); null with no view. */
JNIEXPORT jfloatArray JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeGetKeyFrames(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    jfloatArray result = NULL;
    if (v != NULL) {
        result = (*env)->NewFloatArray(env, v->key_frame_count * 4);
        (*env)->SetFloatArrayRegion(env, result, 0, v->key_frame_count * 4, v->key_frames);
    }
    pthread_mutex_unlock(&lock);
    return result;
}

JNIEXPORT jint JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeGetSelectedKeyFrameType(JNIEnv *env, jobject thiz) {
    return 0;
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetParamByMedia(JNIEnv *env, jobject thiz, jstring path) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetVideoSpeedToChange(JNIEnv *env, jobject thiz, jfloat speed) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    if (v != NULL) v->speed = speed;
    pthread_mutex_unlock(&lock);
}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeUseGyroscope(JNIEnv *env, jobject thiz, jboolean enable, jstring path) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeSetVideoDuration(JNIEnv *env, jobject thiz, jfloat duration) {}

JNIEXPORT void JNICALL Java_com_pi_pano_UnStitchedSurfaceView_nativeUpdateSeekPos(JNIEnv *env, jobject thiz, jfloat pos) {
    pthread_mutex_lock(&lock);
    View *v = find(env, thiz, 0);
    if (v != NULL) {
        v->position = pos;
        if (v->adding && v->key_frame_count > 0) v->key_frames[v->key_frame_count * 4 - 2] = pos;
    }
    pthread_mutex_unlock(&lock);
}
