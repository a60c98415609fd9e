package app.download.bridge;

import com.ss.android.socialbase.downloader.d.ListenerType;
import com.ss.android.socialbase.downloader.l.DownloadInfo;
import com.ss.android.socialbase.downloader.l.b_2;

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
 * Exposes a local b_2 over Binder. Each getter wraps the current value on every call, so nothing
 * is cached and a missing part arrives as null.
 */
public final class TaskInfoWrapper2 extends DownloadTaskAidl.DownloadTaskStub {
    public b_2 task;

    public TaskInfoWrapper2(b_2 task) {
        this.task = task;
    }

    @Override
    public final RemotePredicate getSettings() {
        return TypeAdapters.wrapGuard(this.task.O());
    }

    @Override
    public final DownloadInfo getDownloadInfo() {
        return this.task.b();
    }

    @Override
    public final ByteRangeBinder getNetworkInfo() {
        return TypeAdapters.wrapInfo(this.task.M());
    }

    @Override
    public final RemoteCallback getChunkStrategy() {
        return TypeAdapters.wrapSink(this.task.S());
    }

    @Override
    public final RemoteTaskFilter getFileInfo() {
        return TypeAdapters.wrapFilter(this.task.T());
    }

    @Override
    public final RemoteTaskEvents getChunk(int processType, int index) {
        // processType is a ListenerType ordinal. The flag passed on is false only for SUB; MAIN and
        // NOTIFICATION both give true.
        return TypeAdapters.wrapTaskInfo(this.task.p(ProcessUtils.toProcessType(processType), index), processType != ListenerType.SUB.ordinal());
    }

    @Override
    public final RemoteEventListener getHeaders() {
        return TypeAdapters.wrapListener(this.task.J());
    }

    @Override
    public final int getStatus(int index) {
        // Gives the number of chunks in the segment with this ordinal. attachSegments uses it as
        // the loop bound for getChunk.
        return this.task.u(ProcessUtils.toProcessType(index));
    }

    @Override
    public final RemoteFlag getRequest() {
        return TypeAdapters.wrapCounter(this.task.F());
    }

    @Override
    public final RemoteFilter getCallback() {
        return TypeAdapters.wrapSession(this.task.R());
    }

    @Override
    public final RemoteTaskEvents getChunkAt(int index) {
        return TypeAdapters.wrapTaskInfo(this.task.G(ProcessUtils.toProcessType(index)), index != ListenerType.SUB.ordinal());
    }

    @Override
    public final RemoteTaskActions getSegment(int index) {
        return TypeAdapters.wrapResult(this.task.P(index));
    }

    @Override
    public final RemoteUriResolver getResponse() {
        return TypeAdapters.wrapCollection(this.task.W());
    }

    /**
     * Reports the size of d0(). buildTask reads getSegment for each index from zero up to this
     * count.
     */
    @Override
    public final int getErrorCode() {
        return this.task.d0().size();
    }

    @Override
    public final RemoteLongValue getProgress() {
        return TypeAdapters.wrapSource(this.task.N());
    }

    @Override
    public final RemoteTaskInfo getExtra() {
        return TypeAdapters.wrapProgress(this.task.L());
    }
}
