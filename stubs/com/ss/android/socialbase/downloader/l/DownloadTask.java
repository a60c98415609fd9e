// Stand-in for the socialbase downloader's download task, which is not served: a
// download record with the listeners, filters and actions that go with it.
package com.ss.android.socialbase.downloader.l;

import android.util.SparseArray;

import com.ss.android.socialbase.downloader.d.ListenerType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import api.ByteRangeSource;
import api.LongValue;
import download.callback.EventListener;
import ipc.CallbackListener;
import ipc.LocalFilter;
import ipc.LocalFlag;
import ipc.TaskActions;
import ipc.TaskEventListener;
import ipc.TaskFilter;
import ipc.TaskInfo;
import ipc.TaskListPredicate;
import ipc.UriResolver;

public class DownloadTask {
    private final DownloadInfo info;
    private ByteRangeSource byteRanges;
    private LongValue longValue;
    private TaskInfo taskInfo;
    private CallbackListener callbackListener;
    private TaskFilter taskFilter;
    private EventListener eventListener;
    private LocalFilter localFilter;
    private TaskListPredicate predicate;
    private LocalFlag flag;
    private UriResolver uriResolver;
    private final List<TaskActions> actions = new ArrayList<>();
    private final Map<ListenerType, SparseArray<TaskEventListener>> listeners = new EnumMap<>(ListenerType.class);

    public DownloadTask(DownloadInfo info) {
        this.info = info;
        for (ListenerType kind : ListenerType.values()) listeners.put(kind, new SparseArray<>());
    }

    public DownloadInfo getDownloadInfo() {
        return info;
    }

    public DownloadTask setByteRanges(ByteRangeSource byteRanges) {
        this.byteRanges = byteRanges;
        return this;
    }

    public DownloadTask setLongValue(LongValue longValue) {
        this.longValue = longValue;
        return this;
    }

    public DownloadTask setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        return this;
    }

    public DownloadTask setCallbackListener(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public DownloadTask setTaskFilter(TaskFilter taskFilter) {
        this.taskFilter = taskFilter;
        return this;
    }

    public DownloadTask setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public DownloadTask setLocalFilter(LocalFilter localFilter) {
        this.localFilter = localFilter;
        return this;
    }

    public DownloadTask setPredicate(TaskListPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public DownloadTask setFlag(LocalFlag flag) {
        this.flag = flag;
        return this;
    }

    public DownloadTask addAction(TaskActions action) {
        actions.add(action);
        return this;
    }

    public DownloadTask setUriResolver(UriResolver uriResolver) {
        this.uriResolver = uriResolver;
        return this;
    }

    /** Adds a listener of the main process. */
    public void addMainListener(int key, TaskEventListener listener) {
        listeners.get(ListenerType.MAIN).put(key, listener);
    }

    /** Adds a listener of the sub process. */
    public void addSubListener(int key, TaskEventListener listener) {
        listeners.get(ListenerType.SUB).put(key, listener);
    }

    /** Adds a notification listener. */
    public void addNotificationListener(int key, TaskEventListener listener) {
        listeners.get(ListenerType.NOTIFICATION).put(key, listener);
    }

    /** Replaces the listeners of one kind. */
    public void setListeners(SparseArray<TaskEventListener> kindListeners, ListenerType kind) {
        listeners.put(kind, kindListeners);
    }

    /** The index-th listener of a kind. */
    public TaskEventListener getListener(ListenerType kind, int index) {
        SparseArray<TaskEventListener> list = listeners.get(kind);
        return index >= 0 && index < list.size() ? list.valueAt(index) : null;
    }

    /** How many listeners of a kind there are. */
    public int getListenerCount(ListenerType kind) {
        return listeners.get(kind).size();
    }

    /** The first listener of a kind. */
    public TaskEventListener getFirstListener(ListenerType kind) {
        return getListener(kind, 0);
    }

    public ByteRangeSource getByteRanges() {
        return byteRanges;
    }

    public LongValue getLongValue() {
        return longValue;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public TaskFilter getTaskFilter() {
        return taskFilter;
    }

    public EventListener getEventListener() {
        return eventListener;
    }

    public LocalFilter getLocalFilter() {
        return localFilter;
    }

    public TaskListPredicate getPredicate() {
        return predicate;
    }

    public LocalFlag getFlag() {
        return flag;
    }

    public UriResolver getUriResolver() {
        return uriResolver;
    }

    public List<TaskActions> getActions() {
        return actions;
    }

    public TaskActions getAction(int index) {
        return actions.get(index);
    }
}
