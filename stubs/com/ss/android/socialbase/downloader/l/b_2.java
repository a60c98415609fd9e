// Stand-in for the socialbase downloader's download task (obfuscated l.b_2), which is not served: a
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

public class b_2 {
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

    public b_2(DownloadInfo info) {
        this.info = info;
        for (ListenerType kind : ListenerType.values()) listeners.put(kind, new SparseArray<>());
    }

    public DownloadInfo b() {
        return info;
    }

    public b_2 d(ByteRangeSource byteRanges) {
        this.byteRanges = byteRanges;
        return this;
    }

    public b_2 e(LongValue longValue) {
        this.longValue = longValue;
        return this;
    }

    public b_2 f(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
        return this;
    }

    public b_2 g(CallbackListener callbackListener) {
        this.callbackListener = callbackListener;
        return this;
    }

    public b_2 h(TaskFilter taskFilter) {
        this.taskFilter = taskFilter;
        return this;
    }

    public b_2 i(EventListener eventListener) {
        this.eventListener = eventListener;
        return this;
    }

    public b_2 j(LocalFilter localFilter) {
        this.localFilter = localFilter;
        return this;
    }

    public b_2 k(TaskListPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public b_2 l(LocalFlag flag) {
        this.flag = flag;
        return this;
    }

    public b_2 m(TaskActions action) {
        actions.add(action);
        return this;
    }

    public b_2 n(UriResolver uriResolver) {
        this.uriResolver = uriResolver;
        return this;
    }

    /** Adds a listener of the main process. */
    public void c(int key, TaskEventListener listener) {
        listeners.get(ListenerType.MAIN).put(key, listener);
    }

    /** Adds a listener of the sub process. */
    public void w(int key, TaskEventListener listener) {
        listeners.get(ListenerType.SUB).put(key, listener);
    }

    /** Adds a notification listener. */
    public void D(int key, TaskEventListener listener) {
        listeners.get(ListenerType.NOTIFICATION).put(key, listener);
    }

    /** Replaces the listeners of one kind. */
    public void s(SparseArray<TaskEventListener> kindListeners, ListenerType kind) {
        listeners.put(kind, kindListeners);
    }

    /** The index-th listener of a kind. */
    public TaskEventListener p(ListenerType kind, int index) {
        SparseArray<TaskEventListener> list = listeners.get(kind);
        return index >= 0 && index < list.size() ? list.valueAt(index) : null;
    }

    /** How many listeners of a kind there are. */
    public int u(ListenerType kind) {
        return listeners.get(kind).size();
    }

    /** The first listener of a kind. */
    public TaskEventListener G(ListenerType kind) {
        return p(kind, 0);
    }

    public ByteRangeSource M() {
        return byteRanges;
    }

    public LongValue N() {
        return longValue;
    }

    public TaskInfo L() {
        return taskInfo;
    }

    public CallbackListener S() {
        return callbackListener;
    }

    public TaskFilter T() {
        return taskFilter;
    }

    public EventListener J() {
        return eventListener;
    }

    public LocalFilter R() {
        return localFilter;
    }

    public TaskListPredicate O() {
        return predicate;
    }

    public LocalFlag F() {
        return flag;
    }

    public UriResolver W() {
        return uriResolver;
    }

    public List<TaskActions> d0() {
        return actions;
    }

    public TaskActions P(int index) {
        return actions.get(index);
    }
}
