package app.download.bridge;

import com.ss.android.socialbase.downloader.d.ListenerType;
import com.ss.android.socialbase.downloader.l.DownloadInfo;
import com.ss.android.socialbase.downloader.l.DownloadTask;

import download.callback.RemoteEventListener;
import ipc.ByteRangeBinder;
import ipc.RemoteCallback;
import ipc.RemoteFilter;
import ipc.RemoteFlag;
import ipc.RemoteLongValue;
import ipc.RemotePredicate;
import ipc.RemoteTaskActions;
import ipc.RemoteTaskEvents;
import ipc.RemoteTaskFilter;
import ipc.RemoteTaskInfo;
import ipc.RemoteUriResolver;
import download.task.DownloadTaskAidl;

/**
 * Exposes a local DownloadTask over Binder. Each getter wraps the current value on every call, so nothing
 * is cached and a missing part arrives as null.
 */
public final class DownloadTaskWrapper extends DownloadTaskAidl.DownloadTaskStub {
    public DownloadTask task;

    public DownloadTaskWrapper(DownloadTask task) {
        this.task = task;
    }

    @Override
    public final RemotePredicate getPredicate() {
        return TypeAdapters.wrapPredicate(this.task.getPredicate());
    }

    @Override
    public final DownloadInfo getDownloadInfo() {
        return this.task.getDownloadInfo();
    }

    @Override
    public final ByteRangeBinder getByteRanges() {
        return TypeAdapters.wrapByteRanges(this.task.getByteRanges());
    }

    @Override
    public final RemoteCallback getCallbackListener() {
        return TypeAdapters.wrapCallbackListener(this.task.getCallbackListener());
    }

    @Override
    public final RemoteTaskFilter getTaskFilter() {
        return TypeAdapters.wrapFilter(this.task.getTaskFilter());
    }

    @Override
    public final RemoteTaskEvents getListener(int listenerType, int index) {
        // listenerType is a ListenerType ordinal. The flag passed on is false only for SUB; MAIN and
        // NOTIFICATION both give true.
        return TypeAdapters.wrapTaskEventListener(this.task.getListener(ProcessUtils.toListenerType(listenerType), index), listenerType != ListenerType.SUB.ordinal());
    }

    @Override
    public final RemoteEventListener getEventListener() {
        return TypeAdapters.wrapListener(this.task.getEventListener());
    }

    @Override
    public final int getListenerCount(int listenerType) {
        // Gives the number of listeners of the type with this ordinal. attachListeners uses it as
        // the loop bound for getListener.
        return this.task.getListenerCount(ProcessUtils.toListenerType(listenerType));
    }

    @Override
    public final RemoteFlag getFlag() {
        return TypeAdapters.wrapFlag(this.task.getFlag());
    }

    @Override
    public final RemoteFilter getLocalFilter() {
        return TypeAdapters.wrapLocalFilter(this.task.getLocalFilter());
    }

    @Override
    public final RemoteTaskEvents getFirstListener(int listenerType) {
        return TypeAdapters.wrapTaskEventListener(this.task.getFirstListener(ProcessUtils.toListenerType(listenerType)), listenerType != ListenerType.SUB.ordinal());
    }

    @Override
    public final RemoteTaskActions getAction(int index) {
        return TypeAdapters.wrapTaskActions(this.task.getAction(index));
    }

    @Override
    public final RemoteUriResolver getUriResolver() {
        return TypeAdapters.wrapUriResolver(this.task.getUriResolver());
    }

    /**
     * Reports the size of getActions(). buildTask reads getAction for each index from zero up to this
     * count.
     */
    @Override
    public final int getActionCount() {
        return this.task.getActions().size();
    }

    @Override
    public final RemoteLongValue getLongValue() {
        return TypeAdapters.wrapLongValue(this.task.getLongValue());
    }

    @Override
    public final RemoteTaskInfo getTaskInfo() {
        return TypeAdapters.wrapTaskInfo(this.task.getTaskInfo());
    }
}
