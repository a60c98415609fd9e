package tour;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pi.pilot.go.event.PitourBean;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.List;

/**
 * The last tour list the server sent, kept as JSON in the app's cache folder so the tour screen can
 * show it before the server answers.
 */
public class TourCache {

    private static File cacheFile(Context context) {
        return new File(context.getCacheDir(), "pitour_list.json");
    }

    /**
     * Null when nothing is cached or the cache cannot be read.
     */
    public static List<PitourBean.ListBean> loadCache(Context context) {
        File file = cacheFile(context);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, new TypeToken<List<PitourBean.ListBean>>() {
            }.getType());
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static void saveCache(Context context, List<PitourBean.ListBean> list) {
        try (Writer writer = new FileWriter(cacheFile(context))) {
            new Gson().toJson(list, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
