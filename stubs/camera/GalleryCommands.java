// Stand-in camera, the new type's file groups (burst and interval photos): a group is an entry of
// cam.files with a groupId, whose files are kept in its "_children" list. _camera.listFilesInGroup
// pages through a group's files; _camera.deleteInGroup removes some of them and keeps the group's
// _groupCount, _childFilesNames and size in step (a group left empty is removed). The older type's
// camera.delete names its files in fileList ([{fileUrls: name, isTour}]); they go to the same delete.
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GalleryCommands {

    public static void register(StandInCamera cam) {
        StandInCamera.Handler delete = cam.commands.get("camera.delete");
        cam.commands.put("camera.delete", c -> {
            if (c.params != null && c.params.has("fileList")) {
                JsonArray urls = new JsonArray();
                for (JsonElement e : c.params.getAsJsonArray("fileList")) urls.add(e.getAsJsonObject().get("fileUrls"));
                c.params.add("fileUrls", urls);
            }
            return delete.run(c);
        });
        cam.commands.put("_camera.listFilesInGroup", c -> {
            JsonObject group = group(cam, c);
            String mediaType = c.params.has("mediaType") ? c.params.get("mediaType").getAsString() : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : group.getAsJsonArray("_children")) {
                JsonObject f = e.getAsJsonObject();
                if (mediaType == null || !f.has("_fileType") || mediaType.equals(f.get("_fileType").getAsString())) list.add(f);
            }
            if ("desc".equals(c.params.has("order") ? c.params.get("order").getAsString() : "asc")) Collections.reverse(list);
            return StandInCamera.page(list, c.params);
        });
        cam.commands.put("_camera.deleteInGroup", c -> {
            JsonObject group = group(cam, c);
            JsonArray children = group.getAsJsonArray("_children");
            List<JsonElement> gone = new ArrayList<>();
            for (JsonElement u : c.params.getAsJsonArray("fileUrls")) {
                JsonElement found = null;
                for (JsonElement e : children) {
                    JsonObject f = e.getAsJsonObject();
                    if (u.getAsString().equals(f.get("fileUrl").getAsString()) || u.getAsString().equals(f.get("name").getAsString())) found = e;
                }
                if (found == null) throw new StandInCamera.CameraError(400, "invalidParameterValue", "no such file in group " + u.getAsString());
                gone.add(found);
            }
            for (JsonElement e : gone) children.remove(e);
            if (children.size() == 0) {
                cam.files.remove(group);
                return null;
            }
            JsonArray names = new JsonArray();
            long size = 0;
            for (JsonElement e : children) {
                names.add(e.getAsJsonObject().get("name"));
                size += e.getAsJsonObject().get("size").getAsLong();
            }
            group.addProperty("_groupCount", children.size());
            group.add("_childFilesNames", names);
            group.addProperty("size", size);
            return null;
        });
    }

    /** The group entry the request's groupId names. */
    private static JsonObject group(StandInCamera cam, StandInCamera.Command c) throws StandInCamera.CameraError {
        String groupId = c.params.has("groupId") ? c.params.get("groupId").getAsString() : null;
        for (JsonObject f : cam.files) {
            if (f.has("groupId") && f.get("groupId").getAsString().equals(groupId) && f.has("_children")) return f;
        }
        throw new StandInCamera.CameraError(400, "invalidParameterValue", "no such group " + groupId);
    }
}
