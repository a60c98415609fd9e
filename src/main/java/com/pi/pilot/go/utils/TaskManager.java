package com.pi.pilot.go.utils;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;

public class TaskManager {
    public y5.m_2 taskManager;
    public y5.a_2 task;
    public static final String TAG = "j";

    /**
     * This path leaves taskManager null, so startTasks does nothing for a single-item manager.
     */
    private TaskManager(TaskItem taskItem, y5.i_2 listener) {
        task = buildTask(taskItem.url, taskItem.path).B(listener);
    }

    public final y5.a_2 buildTask(String url, String pathName) {
        // Every task is built with the same options: g(false), Q(50) and the given path.
        return y5.s_2.e().d(url).g(false).Q(50).setPath(pathName);
    }

    public void cancelAll() {
        y5.s_2.e().c();
    }

    public void addListener(y5.i_2 listener) {
        y5.s_2.e().i(listener);
    }

    public void startTasks() {
        Logger.d(TAG, "startTasks");
        if (taskManager != null)
            taskManager.d();
    }

    public TaskManager(boolean serial, List<TaskItem> taskItems, y5.i_2 listener) {
        taskManager = new y5.m_2(listener);
        List<y5.a_2> list = new ArrayList<>();
        // Each task receives i + 1 through s, so numbering is 1-based in list order.
        for (int i = 0; i < taskItems.size(); i++) {
            TaskItem taskItem = taskItems.get(i);
            list.add(buildTask(taskItem.url, taskItem.path).s(i + 1));
        }
        taskManager.c(false);
        // true hands the list to a, false to b, matching setSerial.
        if (serial) {
            taskManager.a(list);
        } else {
            taskManager.b(list);
        }


    }

    public static class TaskItem {
        public String url;
        public String path;

        public TaskItem(String url, String path) {
            setUrl(url);
            setPath2(path);
        }

        public void setPath2(String path) {
            this.path = path;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    public static final class TaskBuilder {
        public boolean serial = true;
        public y5.i_2 listener;
        public List<TaskItem> items;
        public TaskItem singleItem;

        /**
         * A non-null items list takes precedence. Otherwise singleItem must be assigned directly,
         * because no setter exists and a null item throws NullPointerException in the constructor.
         */
        public TaskManager build() {
            if (items != null) {
                return new TaskManager(serial, items, listener);
            } else {
                return new TaskManager(singleItem, listener);
            }
        }

        public TaskBuilder setListener(y5.i_2 listener) {
            this.listener = listener;
            return this;
        }

        /**
         * true:串行;false:并行
         */
        public TaskBuilder setSerial(boolean serial) {
            this.serial = serial;
            return this;
        }

        public TaskBuilder setItems(List<TaskItem> items) {
            this.items = items;
            return this;
        }
    }

}
