/*
 * Exposes a local TaskInfo as a RemoteTaskInfo stub, forwarding the URL directly.
 */
package app.download.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ipc.RemoteTaskInfo;
import ipc.SegmentedTaskInfo;
import ipc.TaskInfo;

public final class TaskInfoWrapper extends RemoteTaskInfo.Stub {

    public TaskInfo target;

    public TaskInfoWrapper(TaskInfo taskInfo) {
        this.target = taskInfo;
    }

    @Override
    public final String getUrl() {
        return target.getUrl();
    }

    @Override
    public final int[] getSegments() {
        // Segments are available only when the wrapped object also implements SegmentedTaskInfo;
        // otherwise the remote caller receives null.
        if(target instanceof SegmentedTaskInfo){
            return (((SegmentedTaskInfo)target).getSegments());
        }
        return null;
    }

    @Override
    public final void loadJson(String json){
        // Null and empty strings are ignored, so target.loadJson is never called for them.
        if (TextUtils.isEmpty(json)){
            return;
        }
        try {
            JSONObject jsonObject=new JSONObject(json);
            target.loadJson(jsonObject);
        } catch (JSONException e) {
            // Malformed JSON is logged and the target is left untouched.
            e.printStackTrace();
        }
    }


}
