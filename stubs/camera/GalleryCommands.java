// Stand-in camera, the new type's files and file groups. A capture is named as the camera names it, by
// its time (yyMMdd_HHmmssSSS) and kind: a photo "<time>_np_s.jpg", a plane video "<time>_plv_s.mp4"; the
// grouped kinds are folders: burst "<time>_btp" and interval "<time>_itp" photos, videos "<time>_nv_u"
// (slow motion _smv_u, time-lapse _tlv_u, street _stv_u) holding 0.mp4 and its smaller preview.mp4. A
// group is an entry of cam.files with a groupId, whose files are kept in its "_children" list.
// _camera.listFilesInGroup pages through a group's files; _camera.deleteInGroup removes some of them and
// keeps the group's _groupCount, _childFilesNames and size in step (a group left empty is removed). The
// older type's camera.delete names its files in fileList ([{fileUrls: name, isTour}]); they go to the same
// delete. /files/<name> (and /files/<group>/<child>) serve a file's bytes, rendered from its entry: a JPEG
// for a photo, the stand-in player's format for a video (stubs/native/ffwriter.c: a 32-byte "PIMF" header,
// then one record a frame); /thumbnails/<same> a small JPEG of it.
package camera;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

public class GalleryCommands {

    /** Shots of one burst, 100 ms apart. */
    static final int BURST_SHOTS = 5;
    /** Bytes of each video frame's record data (the preview's: an eighth). */
    private static final int FRAME_BYTES = 4096;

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
        if (photo && !"btp".equals(type) || "trp".equals(type)) {
            JsonObject f = entry(c.base, time + "_" + type + "_s.jpg", type, 7680, 3840, c.shootAt);
            f.addProperty("size", bytes(f, false).length);
            return f;
        }
        List<JsonObject> children = new ArrayList<>();
        JsonObject f;
        if (photo || "itp".equals(type)) {
            f = entry(c.base, time + "_" + type, type, 7680, 3840, c.shootAt);
            long step = photo ? 100 : 1000L * Math.max(1, CaptureCommands.intOption(cam, "_itp$captureInterval"));
            int shots = photo ? BURST_SHOTS : (int) ((now - c.shootAt) / step) + 1;
            for (int i = 0; i < shots; i++) {
                long at = c.shootAt + i * step;
                children.add(entry(f.get("fileUrl").getAsString(), new SimpleDateFormat("yyMMdd_HHmmssSSS").format(new Date(at)) + "_s.jpg", type, 7680, 3840, at));
            }
        } else {
            String prefix = CaptureCommands.PREFIXES.get(mode);
            // The codec option's h264 / h265, in the form the app reads ("H.264").
            String codec = CaptureCommands.option(cam, prefix + ("video".equals(mode) ? "encode" : "codec"), "h264").replace("h", "H.");
            int fps = Integer.parseInt(CaptureCommands.option(cam, prefix + "fps", "30"));
            long seconds = Math.max(1, Math.round(CaptureCommands.mediaMillis(cam, mode, now - c.shootAt) / 1000.0));
            boolean plane = "plv".equals(type);
            f = entry(c.base, time + "_" + type + (plane ? "_s.mp4" : "_u"), type, plane ? 3840 : 5760, plane ? 2160 : 2880, c.shootAt);
            for (String child : plane ? new String[0] : new String[]{"0.mp4", "preview.mp4"}) {
                children.add(entry(f.get("fileUrl").getAsString(), child, type, 5760, 2880, c.shootAt));
            }
            List<JsonObject> videos = new ArrayList<>(children);
            videos.add(f);
            for (JsonObject v : videos) {
                v.addProperty("encodeType", codec);
                v.addProperty("fps", fps);
                v.addProperty("_duration", seconds);
            }
            if (!plane) f.addProperty("_editPreviewUrl", f.get("fileUrl").getAsString() + "/preview.mp4");
        }
        if (children.isEmpty()) {
            f.addProperty("size", bytes(f, false).length);
            return f;
        }
        JsonArray list = new JsonArray();
        JsonArray names = new JsonArray();
        long size = 0;
        for (JsonObject child : children) {
            child.addProperty("size", bytes(child, false).length);
            size += child.get("size").getAsLong();
            list.add(child);
            names.add(child.get("name"));
        }
        f.addProperty("groupId", f.get("name").getAsString());
        f.addProperty("_groupCount", children.size());
        f.add("_childFilesNames", names);
        f.add("_children", list);
        f.addProperty("size", size);
        return f;
    }

    /** A listing entry: the file's name under the folder URL, its kind, size in pixels and time. */
    static JsonObject entry(String folder, String name, String type, int width, int height, long time) {
        String url = folder + "/" + (folder.contains("/files/") ? "" : "files/") + name;
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("fileUrl", url);
        f.addProperty("thumbnailUrl", url.replace("/files/", "/thumbnails/"));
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

    /** The bytes of a listed file (or of its thumbnail): a photo's JPEG, a video in the player's format. */
    static byte[] bytes(JsonObject f, boolean thumbnail) {
        String name = f.get("name").getAsString();
        if (thumbnail || name.endsWith(".jpg")) return jpeg(name, thumbnail ? 128 : 512, thumbnail ? 64 : 256);
        if (!name.endsWith(".mp4")) return null;
        boolean preview = name.endsWith("preview.mp4");
        int width = f.get("width").getAsInt() / (preview ? 4 : 1), height = f.get("height").getAsInt() / (preview ? 4 : 1);
        int fps = f.has("fps") ? f.get("fps").getAsInt() : 30;
        int frames = (int) Math.max(1, f.has("_duration") ? f.get("_duration").getAsLong() : 1) * fps;
        int data = preview ? FRAME_BYTES / 8 : FRAME_BYTES;
        ByteBuffer b = ByteBuffer.allocate(32 + frames * (17 + data)).order(ByteOrder.LITTLE_ENDIAN);
        b.put("PIMF".getBytes()).putInt(1).putInt(width).putInt(height).putInt(fps).putInt(frames).putInt(0).putInt(0);
        Random random = new Random(name.hashCode());
        byte[] frame = new byte[data];
        for (int i = 0; i < frames; i++) {
            random.nextBytes(frame);
            b.put((byte) 1).putInt(0).putLong(i * 1_000_000L / fps).putInt(data).put(frame);
        }
        return b.array();
    }

    /** A picture of colour bands and grain, as a camera's JPEG (the grain keeps it photo-sized). */
    private static byte[] jpeg(String name, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int grain = random.nextInt(64);
                image.setRGB(x, y, (x * 255 / width + grain) % 256 << 16 | (y * 255 / height + grain) % 256 << 8 | (128 + grain));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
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
