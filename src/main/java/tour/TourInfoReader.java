package tour;

import com.pi.pilot.core.media.album.AlbumFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the tour description of a tour directory: the first ".json" file in it, shaped
 * {"groupId": "...", "name": "...", "images": [{"name": "..."}, ...]}.
 */
public class TourInfoReader {

    /**
     * Returns null when the directory holds no readable description.
     */
    public static TourInfo readTourInfo(File dir) {
        File[] jsonFiles = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (jsonFiles == null || jsonFiles.length == 0) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(jsonFiles[0].toPath()), StandardCharsets.UTF_8));
            TourInfo info = new TourInfo();
            info.groupId = json.optString("groupId", dir.getName());
            info.displayName = json.optString("name", dir.getName());
            JSONArray images = json.optJSONArray("images");
            if (images != null) {
                for (int i = 0; i < images.length(); i++) {
                    JSONObject image = images.optJSONObject(i);
                    if (image != null) {
                        info.images.add(new TourInfo.TourImageEntry(image.optString("name")));
                    }
                }
            }
            return info;
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /**
     * Also hands the tour's images to the album file, which then counts only those.
     */
    public static TourInfo readTourInfo(File dir, AlbumFile albumFile) {
        TourInfo info = readTourInfo(dir);
        if (info != null) {
            albumFile.mTourPhotos = info.images;
        }
        return info;
    }
}
