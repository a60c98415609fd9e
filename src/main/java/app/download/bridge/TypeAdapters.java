/*
 * Converts between local download-task objects and their Binder counterparts. Each wrap method
 * puts a local object behind a Binder-side wrapper, and each unwrap method puts a remote reference
 * behind a local proxy. Every one of them maps null to null. buildTask rebuilds a whole
 * DownloadTask from a DownloadTaskAidl, such as the DownloadTaskWrapper that wrapTask returns, and
 * uses attachListeners for the indexed listener lists.
 */
package app.download.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.d.ListenerType;
import com.ss.android.socialbase.downloader.l.DownloadTask;

import api.ByteRangeSource;
import api.LongValue;
import download.callback.EventListener;
import download.callback.RemoteEventListener;
import ipc.ByteRangeBinder;
import ipc.CallbackListener;
import ipc.LocalFilter;
import ipc.LocalFlag;
import ipc.ProgressCallback;
import ipc.RemoteCallback;
import ipc.RemoteFilter;
import ipc.RemoteFlag;
import ipc.RemoteLongValue;
import ipc.RemotePredicate;
import ipc.RemoteProgressCallback;
import ipc.RemoteTaskActions;
import ipc.RemoteTaskEvents;
import ipc.RemoteTaskFilter;
import ipc.RemoteTaskInfo;
import ipc.RemoteTaskList;
import ipc.RemoteUriResolver;
import ipc.RemoteVoidCall;
import ipc.TaskActions;
import ipc.TaskEventListener;
import ipc.TaskFilter;
import ipc.TaskInfo;
import ipc.TaskList;
import ipc.TaskListPredicate;
import ipc.UriResolver;
import ipc.VoidCall;
import download.task.DownloadTaskAidl;

public final class TypeAdapters {
    /**
     * This handler is created at class load from Looper.getMainLooper(), so a Runnable posted
     * through it runs on the main thread. getMainHandler returns this same instance.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Rebuilds a local DownloadTask from a remote task reference. Returns null when dlRef is null or when
     * any remote call throws RemoteException, so a partly built task is never handed back.
     */
    public static DownloadTask buildTask(DownloadTaskAidl dlRef) {
        if (dlRef == null) {
            return null;
        }
        try {
            // DownloadInfo is read straight from the remote call, with no adapter, and it seeds
            // the constructor.
            DownloadTask task = new DownloadTask(dlRef.getDownloadInfo());
            ByteRangeBinder byteRanges = dlRef.getByteRanges();
            // Each setter returns a DownloadTask, and the chain goes on from it. A remote part
            // that comes back null is set as null rather than wrapped.
            DownloadTask builder = task.setByteRanges(byteRanges == null ? null : new ByteRangeProxy(byteRanges))
                    .setCallbackListener(unwrapCallbackListener(dlRef.getCallbackListener()));
            RemoteFlag flag = dlRef.getFlag();
            builder = builder.setFlag(flag == null ? null : new BooleanCallProxy(flag));
            RemoteEventListener eventListener = dlRef.getEventListener();
            builder = builder.setEventListener(eventListener == null ? null : new EventListenerWrapper(eventListener));
            RemoteTaskInfo taskInfo = dlRef.getTaskInfo();
            builder = builder.setTaskInfo(taskInfo == null ? null : new JsonCallbackAdapter(taskInfo));
            RemotePredicate predicate = dlRef.getPredicate();
            builder = builder.setPredicate(predicate == null ? null : new BooleanCallbackAdapter(predicate));
            RemoteFilter localFilter = dlRef.getLocalFilter();
            builder = builder.setLocalFilter(localFilter == null ? null : new RemoteFilterProxy(localFilter))
                    .setUriResolver(unwrapUriResolver(dlRef.getUriResolver()))
                    .setTaskFilter(unwrapFilter(dlRef.getTaskFilter()));
            RemoteLongValue longValue = dlRef.getLongValue();
            builder.setLongValue(longValue == null ? null : new RemoteLongProxy(longValue));
            // The first listener of each type is registered under the remote object's hashCode,
            // through addMainListener for MAIN, addSubListener for SUB and addNotificationListener for NOTIFICATION.
            ListenerType type = ListenerType.MAIN;
            {
                RemoteTaskEvents listener = dlRef.getFirstListener(type.ordinal());
                if (listener != null) {
                    // Keying by hashCode ties the entry to this proxy object. attachListeners keys
                    // by getIdentity() instead.
                    task.addMainListener(listener.hashCode(), unwrapTaskEventListener(listener));
                }
            }
            type = ListenerType.SUB;
            {
                RemoteTaskEvents listener = dlRef.getFirstListener(type.ordinal());
                if (listener != null) {
                    task.addSubListener(listener.hashCode(), unwrapTaskEventListener(listener));
                }
            }
            type = ListenerType.NOTIFICATION;
            {
                RemoteTaskEvents listener = dlRef.getFirstListener(type.ordinal());
                if (listener != null) {
                    task.addNotificationListener(listener.hashCode(), unwrapTaskEventListener(listener));
                }
            }
            // After the first listeners, each type's indexed listener list is attached in turn. The
            // count for each type comes from the remote getListenerCount.
            type = ListenerType.MAIN;
            {
                // attachListeners passes any RemoteException up to this method's catch, so a
                // failure for any one type discards the whole task.
                attachListeners(task, dlRef, type);
            }
            type = ListenerType.SUB;
            {
                attachListeners(task, dlRef, type);
            }
            type = ListenerType.NOTIFICATION;
            {
                attachListeners(task, dlRef, type);
            }
            // getActionCount is the number of entries readable through getAction; on a
            // DownloadTaskWrapper it is the size of getActions(). Null entries are skipped rather than added.
            for (int i = 0; i < dlRef.getActionCount(); i++) {
                RemoteTaskActions action = dlRef.getAction(i);
                if (action != null) {
                    // Each action gets its own TaskOperationProxy, and addAction runs in the
                    // remote index order.
                    task.addAction(new TaskOperationProxy(action));
                }
            }
            return task;
        } catch (RemoteException e) {
            // Every RemoteException from any step ends here. The method prints the trace and falls
            // through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The local callback listener goes behind CallbackWrapper. unwrapCallbackListener does the
     * reverse, and buildTask uses it.
     */
    public static RemoteCallback wrapCallbackListener(CallbackListener listener) {
        if (listener == null) {
            return null;
        }
        return new CallbackWrapper(listener);
    }

    public static CallbackListener unwrapCallbackListener(RemoteCallback aidl) {
        if (aidl == null) {
            return null;
        }
        return new RemoteCallbackProxy(aidl);
    }

    /**
     * DownloadTaskWrapper.getTaskFilter uses wrapFilter, and buildTask gets its TaskQueryProxy
     * from unwrapFilter.
     */
    public static RemoteTaskFilter wrapFilter(TaskFilter byTaskFilter) {
        if (byTaskFilter == null) {
            return null;
        }
        return new TaskQueryWrapper(byTaskFilter);
    }

    public static TaskFilter unwrapFilter(RemoteTaskFilter aidl) {
        if (aidl == null) {
            return null;
        }
        return new TaskQueryProxy(aidl);
    }

    public static RemoteLongValue wrapLongValue(LongValue value) {
        if (value == null) {
            return null;
        }
        return new LongValueWrapper(value);
    }

    public static RemoteProgressCallback wrapProgressCallback(ProgressCallback callback) {
        if (callback == null) {
            return null;
        }
        return new ProgressBinderWrapper(callback);
    }

    public static ProgressCallback unwrapProgressCallback(RemoteProgressCallback aidl) {
        if (aidl == null) {
            return null;
        }
        return new RemoteProgressProxy(aidl);
    }

    /**
     * The result is a RemoteCallbackAdapter, whose invoke swallows RemoteException.
     */
    public static VoidCall unwrapVoidCall(RemoteVoidCall aidl) {
        if (aidl == null) {
            return null;
        }
        return new RemoteCallbackAdapter(aidl);
    }

    public static TaskList unwrapTaskList(RemoteTaskList tasks) {
        if (tasks == null) {
            return null;
        }
        return new TaskListProxy(tasks);
    }

    /**
     * Both the first-listener pass in buildTask and attachListeners use this. Each call builds a
     * new TaskEventProxy, so two calls on one remote reference give two distinct local objects.
     */
    public static TaskEventListener unwrapTaskEventListener(RemoteTaskEvents aidl) {
        if (aidl == null) {
            return null;
        }
        return new TaskEventProxy(aidl);
    }

    public static ByteRangeBinder wrapByteRanges(ByteRangeSource byteRanges) {
        if (byteRanges == null) {
            return null;
        }
        return new ByteRangeWrapper(byteRanges);
    }

    /**
     * The result is a TaskEventListenerAdapter stub. buildTask reverses it with
     * EventListenerWrapper, which drops events whose task is null.
     */
    public static RemoteEventListener wrapListener(EventListener listener) {
        if (listener == null) {
            return null;
        }
        return new TaskEventListenerAdapter(listener);
    }

    public static RemoteUriResolver wrapUriResolver(UriResolver uriResolver) {
        if (uriResolver == null) {
            return null;
        }
        return new UriWrapper(uriResolver);
    }

    /**
     * On the way back, buildTask wraps a RemoteFlag in BooleanCallProxy.
     */
    public static RemoteFlag wrapFlag(LocalFlag flag) {
        if (flag == null) {
            return null;
        }
        return new StateQueryWrapper(flag);
    }

    /**
     * isMainProc is passed through unchanged. DownloadTaskWrapper sets it to false only for the SUB
     * listener type.
     */
    public static RemoteTaskEvents wrapTaskEventListener(TaskEventListener listener, boolean isMainProc) {
        if (listener == null) {
            return null;
        }
        return new TaskEventDispatcher(listener, isMainProc);
    }

    public static RemoteTaskInfo wrapTaskInfo(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return null;
        }
        return new TaskInfoWrapper(taskInfo);
    }

    /**
     * DownloadTaskWrapper.getAction calls this for one entry at a time.
     */
    public static RemoteTaskActions wrapTaskActions(TaskActions action) {
        if (action == null) {
            return null;
        }
        return new TaskOperationWrapper(action);
    }

    public static RemoteVoidCall wrapVoidCall(VoidCall callback) {
        if (callback == null) {
            return null;
        }
        return new VoidCallWrapper(callback);
    }

    /**
     * FilterWrapper pairs with RemoteFilterProxy, which buildTask builds inline rather than
     * through an unwrap method.
     */
    public static RemoteFilter wrapLocalFilter(LocalFilter filter) {
        if (filter == null) {
            return null;
        }
        return new FilterWrapper(filter);
    }

    /**
     * buildTask uses this for setUriResolver. DownloadTaskWrapper.getUriResolver goes the other
     * way through wrapUriResolver.
     */
    public static UriResolver unwrapUriResolver(RemoteUriResolver aidl) {
        if (aidl == null) {
            return null;
        }
        return new UriResolverProxy(aidl);
    }

    /**
     * BooleanCallbackAdapter.test calls this on each TaskList before its remote predicate call.
     */
    public static RemoteTaskList wrapTaskList(TaskList tasks) {
        if (tasks == null) {
            return null;
        }
        return new TaskListWrapper(tasks);
    }

    public static RemotePredicate wrapPredicate(TaskListPredicate predicate) {
        if (predicate == null) {
            return null;
        }
        return new PredicateWrapper(predicate);
    }

    /**
     * This is the counterpart of buildTask. The returned wrapper reads the task's parts again on
     * every getter call.
     */
    public static DownloadTaskAidl wrapTask(DownloadTask task) {
        if (task == null) {
            return null;
        }
        return new DownloadTaskWrapper(task);
    }

    /**
     * Gathers one type's listeners into a SparseArray keyed by each listener's own getIdentity(), not by
     * loop position. If two listeners share an identity, the later one wins. Null entries are skipped.
     * The array is handed to setListeners even when it is empty.
     */
    public static void attachListeners(DownloadTask dlTask, DownloadTaskAidl dlRef, ListenerType type) throws RemoteException {
        SparseArray<TaskEventListener> result = new SparseArray<>();
        // getListenerCount is called again on every pass, so the bound follows the count at each
        // step.
        for (int i = 0; i < dlRef.getListenerCount(type.ordinal()); i++) {
            RemoteTaskEvents listenerRef = dlRef.getListener(type.ordinal(), i);
            if (listenerRef != null) {
                // getIdentity is one more call on the reference. If it throws, the RemoteException
                // leaves through the throws clause to buildTask's catch.
                result.put(listenerRef.getIdentity(), unwrapTaskEventListener(listenerRef));
            }
        }
        dlTask.setListeners(result, type);
    }
}
