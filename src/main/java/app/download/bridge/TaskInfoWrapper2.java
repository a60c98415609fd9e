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
public final class TaskInfoWrapper2 extends DownloadTaskAidl.DownloadTaskStub {
    public DownloadTask task;

    public TaskInfoWrapper2(DownloadTask task) {
        this.task = task;
    }

    @Override
    public final RemotePredicate getSettings() {
        return TypeAdapters.wrapGuard(this.task.getPredicate());
    }

    @Override
    public final DownloadInfo getDownloadInfo() {
        return this.task.getDownloadInfo();
    }

    @Override
    public final ByteRangeBinder getNetworkInfo() {
        return TypeAdapters.wrapInfo(this.task.getByteRanges());
    }

    @Override
    public final RemoteCallback getChunkStrategy() {
        return TypeAdapters.wrapSink(this.task.getCallbackListener());
    }

    @Override
    public final RemoteTaskFilter getFileInfo() {
        return TypeAdapters.wrapFilter(this.task.getTaskFilter());
    }

    @Override
    public final RemoteTaskEvents getChunk(int processType, int index) {
        // processType is a ListenerType ordinal. The flag passed on is false only for SUB; MAIN and
        // NOTIFICATION both give true.
        return TypeAdapters.wrapTaskInfo(this.task.getListener(ProcessUtils.toListenerType(processType), index), processType != ListenerType.SUB.ordinal());
    }

    @Override
    public final RemoteEventListener getHeaders() {
        return TypeAdapters.wrapListener(this.task.getEventListener());
    }

    @Override
    public final int getStatus(int index) {
        // Gives the number of chunks in the segment with this ordinal. attachSegments uses it as
        // the loop bound for getChunk.
        return this.task.getListenerCount(ProcessUtils.toListenerType(index));
    }

    @Override
    public final RemoteFlag getRequest() {
        return TypeAdapters.wrapCounter(this.task.getFlag());
    }

    @Override
    public final RemoteFilter getCallback() {
        return TypeAdapters.wrapSession(this.task.getLocalFilter());
    }

    @Override
    public final RemoteTaskEvents getChunkAt(int index) {
        return TypeAdapters.wrapTaskInfo(this.task.getFirstListener(ProcessUtils.toListenerType(index)), index != ListenerType.SUB.ordinal());
    }

    @Override
    public final RemoteTaskActions getSegment(int index) {
        return TypeAdapters.wrapResult(this.task.getAction(index));
    }

    @Override
    public final RemoteUriResolver getResponse() {
        return TypeAdapters.wrapCollection(this.task.getUriResolver());
    }

    /**
     * Reports the size of getActions(). buildTask reads getSegment for each index from zero up to this
     * count.
     */
    @Override
    public final int getErrorCode() {
        return this.task.getActions().size();
    }

    @Override
    public final RemoteLongValue getProgress() {
        return TypeAdapters.wrapSource(this.task.getLongValue());
    }

    @Override
    public final RemoteTaskInfo getExtra() {
        return TypeAdapters.wrapProgress(this.task.getTaskInfo());
    }
}
