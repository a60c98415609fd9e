package app.download.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.d.h_2;
import com.ss.android.socialbase.downloader.l.b_2;

import download.callback.Callback;
import download.callback.Chunk;
import download.callback.ChunkStrategy;
import download.callback.Counter;
import download.callback.EventListener;
import download.callback.FileInfo;
import download.callback.Filter;
import download.callback.LocalJsonCallback;
import download.callback.RemoteCallback;
import download.callback.RemoteChunk;
import download.callback.RemoteChunkStrategy;
import download.callback.RemoteEventListener;
import download.callback.RemoteFileInfo;
import download.callback.RemoteFilter;
import download.callback.RemoteJsonCallback;
import download.callback.RemoteNetworkInfo;
import download.callback.RemoteProgress;
import download.callback.RemoteRequest;
import download.callback.RemoteResponse;
import download.callback.RemoteSegment;
import download.callback.RemoteSettings;
import download.callback.RemoteSpec;
import download.callback.RemoteTaskList;
import download.callback.Response;
import download.callback.Segment;
import download.callback.Settings;
import download.callback.Spec;
import download.callback.TaskList;
import download.depend.NetworkInfo;
import download.depend.Progress;
import download.task.DownloadTaskAidl;

/**
 * Converts between local download types and their Binder-facing counterparts. Every converter
 * returns null for null input, so a part that is absent stays absent across the process boundary.
 */
public final class TypeAdapters {
    /**
     * Bound to the main looper, so anything posted through this handler runs on the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Rebuilds a local b_2 from a remote task reference. Returns null when dlRef is null or when
     * any remote call throws RemoteException, so a partly built task is never handed back.
     */
    public static b_2 buildTask(DownloadTaskAidl dlRef) {
        if (dlRef == null) {
            return null;
        }
        try {
            b_2 task = new b_2(dlRef.getDownloadInfo());
            RemoteNetworkInfo networkInfo = dlRef.getNetworkInfo();
            // Each optional remote part is wrapped only when present. A null is passed on as null,
            // so the builder sees absence rather than a proxy around nothing.
            b_2 builder = task.d(networkInfo == null ? null : new ProgressProxy(networkInfo))
                    .g(unwrapSink(dlRef.getChunkStrategy()));
            RemoteRequest request = dlRef.getRequest();
            builder = builder.l(request == null ? null : new BooleanCallProxy(request));
            RemoteEventListener headers = dlRef.getHeaders();
            builder = builder.i(headers == null ? null : new EventListenerWrapper(headers));
            RemoteJsonCallback extra = dlRef.getExtra();
            builder = builder.f(extra == null ? null : new JsonCallbackAdapter(extra));
            RemoteSettings settings = dlRef.getSettings();
            builder = builder.k(settings == null ? null : new BooleanCallbackAdapter(settings));
            RemoteFilter callback = dlRef.getCallback();
            builder = builder.j(callback == null ? null : new RemoteFilterProxy(callback))
                    .n(wrapOptions(dlRef.getResponse()))
                    .h(unwrapFilter(dlRef.getFileInfo()));
            RemoteProgress progress = dlRef.getProgress();
            builder.e(progress == null ? null : new RemoteLongProxy(progress));
            // The single chunk of each segment is registered under the remote object's hashCode,
            // through c for MAIN, w for SUB and D for NOTIFICATION.
            h_2 segment = h_2.MAIN;
            {
                RemoteChunk taskInfo = dlRef.getChunkAt(segment.ordinal());
                if (taskInfo != null) {
                    task.c(taskInfo.hashCode(), wrapTask(taskInfo));
                }
            }
            segment = h_2.SUB;
            {
                RemoteChunk taskInfo = dlRef.getChunkAt(segment.ordinal());
                if (taskInfo != null) {
                    task.w(taskInfo.hashCode(), wrapTask(taskInfo));
                }
            }
            segment = h_2.NOTIFICATION;
            {
                RemoteChunk taskInfo = dlRef.getChunkAt(segment.ordinal());
                if (taskInfo != null) {
                    task.D(taskInfo.hashCode(), wrapTask(taskInfo));
                }
            }
            // After the single chunks, each segment's indexed chunk list is attached in turn. The
            // count for each segment comes from the remote getStatus.
            segment = h_2.MAIN;
            {
                attachSegments(task, dlRef, segment);
            }
            segment = h_2.SUB;
            {
                attachSegments(task, dlRef, segment);
            }
            segment = h_2.NOTIFICATION;
            {
                attachSegments(task, dlRef, segment);
            }
            // getErrorCode is the number of entries readable through getSegment; on a
            // TaskInfoWrapper2 it is the size of d0(). Null entries are skipped rather than added.
            for (int i = 0; i < dlRef.getErrorCode(); i++) {
                RemoteSegment taskResult = dlRef.getSegment(i);
                if (taskResult != null) {
                    task.m(new TaskOperationProxy(taskResult));
                }
            }
            return task;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static RemoteChunkStrategy wrapSink(ChunkStrategy strategy) {
        if (strategy == null) {
            return null;
        }
        return new CallbackWrapper(strategy);
    }

    public static ChunkStrategy unwrapSink(RemoteChunkStrategy aidl) {
        if (aidl == null) {
            return null;
        }
        return new RemoteCallbackProxy(aidl);
    }

    public static RemoteFileInfo wrapFilter(FileInfo byTaskFilter) {
        if (byTaskFilter == null) {
            return null;
        }
        return new TaskQueryWrapper(byTaskFilter);
    }

    public static FileInfo unwrapFilter(RemoteFileInfo aidl) {
        if (aidl == null) {
            return null;
        }
        return new TaskQueryProxy(aidl);
    }

    public static RemoteProgress wrapSource(Progress src) {
        if (src == null) {
            return null;
        }
        return new LongValueWrapper(src);
    }

    public static RemoteSpec wrapSpec(Spec spec) {
        if (spec == null) {
            return null;
        }
        return new ProgressBinderWrapper(spec);
    }

    public static Spec unwrapSpec(RemoteSpec aidl) {
        if (aidl == null) {
            return null;
        }
        return new RemoteProgressProxy(aidl);
    }

    public static Callback wrapHandler(RemoteCallback aidl) {
        if (aidl == null) {
            return null;
        }
        return new RemoteCallbackAdapter(aidl);
    }

    public static RemoteTaskList wrapTaskList(TaskList tasks) {
        if (tasks == null) {
            return null;
        }
        return new PermissionProxy(tasks);
    }

    public static Chunk wrapTask(RemoteChunk aidl) {
        if (aidl == null) {
            return null;
        }
        return new TaskEventProxy(aidl);
    }

    public static RemoteNetworkInfo wrapInfo(NetworkInfo info) {
        if (info == null) {
            return null;
        }
        return new ByteRangeWrapper(info);
    }

    public static RemoteEventListener wrapListener(EventListener listener) {
        if (listener == null) {
            return null;
        }
        return new TaskEventListenerAdapter(listener);
    }

    public static Response wrapCollection(RemoteResponse response) {
        if (response == null) {
            return null;
        }
        return new UriWrapper(response);
    }

    public static RemoteRequest wrapCounter(Counter counter) {
        if (counter == null) {
            return null;
        }
        return new StateQueryWrapper(counter);
    }

    /**
     * isMainProc is passed through unchanged. TaskInfoWrapper2 sets it to false only for the SUB
     * segment.
     */
    public static RemoteChunk wrapTaskInfo(Chunk info, boolean isMainProc) {
        if (info == null) {
            return null;
        }
        return new TaskEventDispatcher(info, isMainProc);
    }

    public static RemoteJsonCallback wrapProgress(LocalJsonCallback progress) {
        if (progress == null) {
            return null;
        }
        return new TaskInfoWrapper(progress);
    }

    public static RemoteSegment wrapResult(Segment segment) {
        if (segment == null) {
            return null;
        }
        return new TaskOperationWrapper(segment);
    }

    public static RemoteCallback wrapCallback(Callback callback) {
        if (callback == null) {
            return null;
        }
        return new VoidCallWrapper(callback);
    }

    public static RemoteFilter wrapSession(Filter session) {
        if (session == null) {
            return null;
        }
        return new FilterWrapper(session);
    }

    public static RemoteResponse wrapOptions(Response options) {
        if (options == null) {
            return null;
        }
        return new UriResolverProxy(options);
    }

    public static TaskList wrapOutcome(RemoteTaskList outcome) {
        if (outcome == null) {
            return null;
        }
        return new SessionBinderWrapper(outcome);
    }

    public static RemoteSettings wrapGuard(Settings guard) {
        if (guard == null) {
            return null;
        }
        return new PredicateWrapper(guard);
    }

    /**
     * The reverse of buildTask: exposes a local task so the remote side can read each part on
     * demand.
     */
    public static DownloadTaskAidl unwrapTaskRef(b_2 taskRef) {
        if (taskRef == null) {
            return null;
        }
        return new TaskInfoWrapper2(taskRef);
    }

    /**
     * Gathers one segment's chunks into a SparseArray keyed by each chunk's own getIndex(), not by
     * loop position. If two chunks share an index, the later one wins. Null entries are skipped.
     * The array is handed to s even when it is empty.
     */
    public static void attachSegments(b_2 dlTask, DownloadTaskAidl dlRef, h_2 seg) throws RemoteException {
        SparseArray<Chunk> result = new SparseArray<>();
        for (int i = 0; i < dlRef.getStatus(seg.ordinal()); i++) {
            RemoteChunk segRef = dlRef.getChunk(seg.ordinal(), i);
            if (segRef != null) {
                result.put(segRef.getIndex(), wrapTask(segRef));
            }
        }
        dlTask.s(result, seg);
    }
}
