/*
 * Generic command result that Gson fills from JSON. T is the type of results, fixed when
 * EntityParser parses with a concrete class. state decides which of results and error is
 * meaningful.
 */
package com.pi.pilot.osc.entity;

import com.pi.pilot.osc.annotation.ExecuteStatus;

/**
 * <p>执行结果</p>
 */
public class ResultExecute<T> {
    /**
     * 执行命令名称
     */
    public String name;
    /**
     * 当前执行状态
     *
     * @see ExecuteStatus
     */
    @ExecuteStatus
    public String state;
    /**
     * 执行id
     */
    public String id;
    /**
     * 执行结果数据。{@link #state}为{@link ExecuteStatus#done}时有效
     */
    public T results;
    /**
     * 执行错误信息。{@link #state}为{@link ExecuteStatus#error}时有效
     */
    public ExecuteError error;
    public ExecuteProgress progress;

    public boolean isError() {
        // Compares from the constant side, so a null state counts as not an error and only the
        // exact string "error" counts as one.
        return ExecuteStatus.error.equals(state);
    }

    @Override
    public String toString() {
        return "ResultExecute{" +
                "name='" + name + '\'' +
                ", state='" + state + '\'' +
                ", id='" + id + '\'' +
                ", results=" + results +
                ", error=" + error +
                ", progress=" + progress +
                '}';
    }
}
