// Stand-in camera, the new type's files and file groups. A capture is named as the camera names it, by
// its time (yyMMdd_HHmmssSSS) and kind: a photo "<time>_np_s.jpg", a plane video "<time>_plv_s.mp4"; the
// grouped kinds are folders: burst "<time>_btp" and interval "<time>_itp" photos, videos "<time>_nv_u"
// (slow motion _smv_u, time-lapse _tlv_u, street _stv_u) holding 0.mp4 and its smaller preview.mp4. A
// capture's width and height are those of its mode's current resolution; a video lists its length in
// milliseconds, its frame rate, bitrate and codec, and the video that the editor previews (_editPreviewUrl: a
// group's preview.mp4, a plane video itself). Each file is listed with its path on the camera's card
// (filePath, under StandInCamera.INTERNAL_ROOT). A group is an entry of cam.files with a groupId, whose
// files are kept in its "_children" list.
// _camera.listFilesInGroup pages through a group's files; _camera.deleteInGroup removes some of them and
// keeps the group's _groupCount, _childFilesNames and size in step (a group left empty is removed). The
// older type's camera.delete names its files in fileList ([{fileUrls: name, isTour}]); they go to the same
// delete. /files/<name> (and /files/<group>/<child>) serve a file's bytes, rendered from its entry
// (MediaFiles): a JPEG with EXIF for a photo, an MP4 for a video; /thumbnails/<same> a small JPEG of it.
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GalleryCommands {

    /** Shots of one burst, 100 ms apart. */
    static final int BURST_SHOTS = 5;
    /** Bytes of each video frame's sample (the preview's: an eighth): 3 Mbit/s at 30 fps. */
    private static final int FRAME_BYTES = 16384;

    public static void register(StandInCamera cam) {
        cam.content.put("/files/", path -> {
            JsonObject f = find(cam, path.substring(7));
            return f == null ? null : bytes(f, false);
        });
        cam.content.put("/thumbnails/", path -> {
            JsonObject f = find(cam, path.substring(12));
            return f == null ? null : bytes(f, true);
        });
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
            // A storage change, as camera.delete reports one (the app's open screens hear of it).
            cam.storageChanged();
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

    /** The entry of what a capture took from c.shootAt until now: one file, or a group of them. */
    static JsonObject capture(StandInCamera cam, StandInCamera.Command c, String mode, String type, boolean photo) {
        long now = System.currentTimeMillis();
        String time = new SimpleDateFormat("yyMMdd_HHmmssSSS").format(new Date(c.shootAt));
        int[] px = size(cam, mode);
        if (photo && !"btp".equals(type) || "trp".equals(type)) {
            JsonObject f = entry(c.base, time + "_" + type + "_s.jpg", type, px[0], px[1], c.shootAt);
            f.addProperty("size", bytes(f, false).length);
            return f;
        }
        List<JsonObject> children = new ArrayList<>();
        JsonObject f;
        if (photo || "itp".equals(type)) {
            f = entry(c.base, time + "_" + type, type, px[0], px[1], c.shootAt);
            long step = photo ? 100 : 1000L * Math.max(1, CaptureCommands.intOption(cam, "_itp$captureInterval"));
            int shots = photo ? BURST_SHOTS : (int) ((now - c.shootAt) / step) + 1;
            for (int i = 0; i < shots; i++) {
                long at = c.shootAt + i * step;
                children.add(entry(f.get("fileUrl").getAsString(), new SimpleDateFormat("yyMMdd_HHmmssSSS").format(new Date(at)) + "_s.jpg", type, px[0], px[1], at));
            }
        } else {
            String prefix = CaptureCommands.PREFIXES.get(mode);
            // The codec option's h264 / h265, in the form the app reads ("H.264").
            String codec = CaptureCommands.option(cam, prefix + ("video".equals(mode) ? "encode" : "codec"), "h264").replace("h", "H.");
            int fps = Integer.parseInt(CaptureCommands.option(cam, prefix + "fps", "30"));
            // Whole frames of the media's length; the listing gives the length those frames last.
            long frames = Math.max(1, Math.round(CaptureCommands.mediaMillis(cam, mode, now - c.shootAt) * fps / 1000.0));
            boolean plane = "plv".equals(type);
            f = entry(c.base, time + "_" + type + (plane ? "_s.mp4" : "_u"), type, px[0], px[1], c.shootAt);
            if (!plane) {
                children.add(entry(f.get("fileUrl").getAsString(), "0.mp4", type, px[0], px[1], c.shootAt));
                children.add(entry(f.get("fileUrl").getAsString(), "preview.mp4", type, px[0] / 4, px[1] / 4, c.shootAt));
            }
            List<JsonObject> videos = new ArrayList<>(children);
            videos.add(f);
            for (JsonObject v : videos) {
                v.addProperty("encodeType", codec);
                v.addProperty("fps", fps);
                v.addProperty("_duration", frames * 1000 / fps);
            }
            f.addProperty("_editPreviewUrl", f.get("fileUrl").getAsString() + (plane ? "" : "/preview.mp4"));
        }
        if (children.isEmpty()) {
            f.addProperty("size", bytes(f, false).length);
            bitrate(f, f);
            return f;
        }
        JsonArray list = new JsonArray();
        JsonArray names = new JsonArray();
        long size = 0;
        for (JsonObject child : children) {
            child.addProperty("size", bytes(child, false).length);
            bitrate(child, child);
            size += child.get("size").getAsLong();
            list.add(child);
            names.add(child.get("name"));
        }
        bitrate(f, children.get(0));
        f.addProperty("groupId", f.get("name").getAsString());
        f.addProperty("_groupCount", children.size());
        f.add("_childFilesNames", names);
        f.add("_children", list);
        f.addProperty("size", size);
        return f;
    }

    /**
     * Lists f's bitrate, that of the MP4 entry mp4 (f itself, or a group's 0.mp4): its size over its length, in kbit/s
     * of 1024 bits, as the app reads "bitrate" (PiFileEntity.obtainBitrateMbps: / 1024) and works it out for a video
     * on the phone (MediaFactory).
     */
    private static void bitrate(JsonObject f, JsonObject mp4) {
        if (mp4.has("_duration")) f.addProperty("bitrate", (long) (mp4.get("size").getAsLong() / 1024f / (mp4.get("_duration").getAsLong() / 1000f) * 8));
    }

    /** Width and height of the mode's current resolution ("5.7K"; a plane video's in its aspect ratio), 8K when it has none. */
    private static int[] size(StandInCamera cam, String mode) {
        String prefix = CaptureCommands.PREFIXES.get(mode);
        String resolution = prefix == null ? "8K" : CaptureCommands.option(cam, prefix + "resolution", "8K");
        int width = resolution.equals("5.7K") ? 5760 : resolution.equals("4K") ? 3840 : resolution.equals("2.7K") ? 2688 : 7680;
        if (!"_plv".equals(mode)) return new int[]{width, width / 2};
        int height = width * 9 / 16;
        return "9:16".equals(CaptureCommands.option(cam, "_plv$aspectRatio", "16:9")) ? new int[]{height, width} : new int[]{width, height};
    }

    /** A listing entry: the file's name under the folder URL, its kind, size in pixels, time and path on the card. */
    static JsonObject entry(String folder, String name, String type, int width, int height, long time) {
        String url = folder + "/" + (folder.contains("/files/") ? "" : "files/") + name;
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("fileUrl", url);
        f.addProperty("thumbnailUrl", url.replace("/files/", "/thumbnails/"));
        f.addProperty("filePath", StandInCamera.INTERNAL_ROOT + "/DCIM/" + url.substring(url.indexOf("/files/") + 7));
        f.addProperty("_fileType", type);
        f.addProperty("dateTimeZone", new SimpleDateFormat("yyyy:MM:dd HH:mm:ssZ").format(new Date(time)));
        f.addProperty("width", width);
        f.addProperty("height", height);
        f.addProperty("isProcessed", true);
        return f;
    }

    /** The listed file (or group's file, "<group>/<child>") at this path under /files/. */
    private static JsonObject find(StandInCamera cam, String path) {
        String[] parts = path.split("/", 2);
        for (JsonObject f : cam.files) {
            if (!f.get("name").getAsString().equals(parts[0])) continue;
            if (parts.length == 1) return f;
            for (JsonElement e : f.has("_children") ? f.getAsJsonArray("_children") : new JsonArray()) {
                if (e.getAsJsonObject().get("name").getAsString().equals(parts[1])) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The bytes of a listed file (or of its thumbnail), as its entry gives it: a photo's JPEG, a video's MP4 of
     * the listed size, frame rate, length (ms: the new type's _duration, the older type's duration) and codec.
     */
    static byte[] bytes(JsonObject f, boolean thumbnail) {
        String name = f.get("name").getAsString();
        long time;
        try {
            time = new SimpleDateFormat("yyyy:MM:dd HH:mm:ssZ").parse(f.get("dateTimeZone").getAsString()).getTime();
        } catch (ParseException e) {
            time = System.currentTimeMillis();
        }
        if (thumbnail || name.endsWith(".jpg")) return MediaFiles.jpeg(name, thumbnail ? 128 : 512, thumbnail ? 64 : 256, time);
        if (!name.endsWith(".mp4")) return null;
        int fps = f.has("fps") ? (int) f.get("fps").getAsDouble() : 30;
        long millis = f.has("_duration") ? f.get("_duration").getAsLong() : f.has("duration") ? f.get("duration").getAsLong() : 1000;
        String codec = f.has("encodeType") ? f.get("encodeType").getAsString() : f.has("codec") ? f.get("codec").getAsString() : "H.264";
        int frames = (int) Math.max(1, Math.round(millis * fps / 1000.0));
        return MediaFiles.mp4(f.get("width").getAsInt(), f.get("height").getAsInt(), fps, frames, codec.contains("265"),
                name.endsWith("preview.mp4") ? FRAME_BYTES / 8 : FRAME_BYTES, time);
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
