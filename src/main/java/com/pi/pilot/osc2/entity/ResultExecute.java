/*
 * Envelope for one command result, as the sample replies above show. State picks the valid part:
 * progress and id while inProgress, error on error, and results once done. The other fields stay
 * null.
 */
package com.pi.pilot.osc2.entity;

import com.google.gson.annotations.SerializedName;
import com.pi.pilot.osc2.annotation.ExecuteStatus;

//{"state":"inProgress",    "progress"：{  "completion": 0.0},          "name":"camera.takePicture",               "id":"123456"}
//或
//{"state":"error",         "error":{"code":"error-code", "message":"some message"}, "name":"camera.takePicture"}
//或
//{"state":"done",         "results":{"fileUrl":"image url",  "thumbnailUrl":"thumbnail url",  "startingCaptureDate":"2002-05-30T09:00:00.000Z"}, "name":"camera.takePicture"}
public class ResultExecute<T> {

    public String name;

    @ExecuteStatus
    public String state;

    public String id;

    /**
     * Because of type erasure, Gson can only build T when the caller supplies the full generic
     * type; otherwise a JSON object is read as a map.
     */
    public T results;

    public ExecuteError error;

    @SerializedName("progress")
    public ExecuteProgress progress;

    /**
     * The constant is the receiver, so a null state returns false instead of throwing.
     */
    public boolean isError() {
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
