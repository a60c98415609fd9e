/*
 * Persists the download queue as a Gson JSON array of entities under one FeatureSwitch string key.
 * Every change is a full read-modify-write: load the whole list, edit it in memory, then write it
 * all back. A null or empty list is stored as an empty string, which loadEntities reads back as a
 * new empty list.
 */
package download;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pi.pilot.open.core.entity.PiFileEntries;
import prefs.FeatureSwitch;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DownloadListStore {

    /**
     * Keeps only entities whose downloadProgress is exactly 100 and rewrites the store; an empty
     * store is left as it is.
     */
    public static void keepCompletedEntities() {
        List<PiFileEntries.PiFileEntity> entities = loadEntities();
        if (entities != null && entities.size() > 0) {
            List<PiFileEntries.PiFileEntity> keptEntities = new ArrayList<>();
            for (int i = 0; i < entities.size(); i++) {
                PiFileEntries.PiFileEntity entity = entities.get(i);
                if (entity.downloadProgress == 100) {
                    keptEntities.add(entity);
                }
            }
            saveEntities(keptEntities);
        }
    }

    public static List<PiFileEntries.PiFileEntity> loadEntities() {
        List<PiFileEntries.PiFileEntity> entities = new ArrayList<>();
        String json = FeatureSwitch.getString("DOWNLOAD_LIST_TAG", null);
        if (TextUtils.isEmpty(json)) {
            return entities;
        }
        Gson gson = new Gson();
        Type listType = new TypeToken<List<PiFileEntries.PiFileEntity>>() {
        }.getType();
        // Callers still null-check the result, because Gson returns null when the stored text is a
        // JSON null.
        entities = gson.fromJson(json, listType);
        return entities;
    }

    public static void saveEntities(List<PiFileEntries.PiFileEntity> entities) {
        if (entities == null || entities.isEmpty()) {
            FeatureSwitch.putString("DOWNLOAD_LIST_TAG", "");
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(entities);
        FeatureSwitch.putString("DOWNLOAD_LIST_TAG", json);
    }

    /**
     * Every stored entity equal to the given one is replaced, so all duplicates take the new
     * value. If none matches, the entity is appended at the end.
     */
    public static void saveEntity(PiFileEntries.PiFileEntity entity) {
        List<PiFileEntries.PiFileEntity> entities = loadEntities();
        if (entities != null && entities.size() > 0) {
            boolean replaced = false;
            for (int i = 0; i < entities.size(); i++) {
                PiFileEntries.PiFileEntity targetEntity = entities.get(i);
                if (targetEntity.equals(entity)) {
                    entities.set(i, entity);
                    replaced = true;
                }
            }
            if (!replaced) {
                entities.add(entity);
            }
            saveEntities(entities);
        } else {
            entities = new ArrayList<>();
            entities.add(entity);
            saveEntities(entities);
        }
    }

    public static void removeEntity(PiFileEntries.PiFileEntity entity) {
        List<PiFileEntries.PiFileEntity> entities = loadEntities();
        if (entities != null && entities.size() > 0) {
            // Removal works on a copy so the index loop over the loaded list stays valid. Each
            // match removes one equal element from the copy, so all equal entries go. When the
            // store is empty, nothing is written.
            List<PiFileEntries.PiFileEntity> clonedList = new ArrayList<>(entities);
            for (int i = 0; i < entities.size(); i++) {
                PiFileEntries.PiFileEntity targetEntity = entities.get(i);
                if (targetEntity.equals(entity)) {
                    clonedList.remove(targetEntity);
                }
            }
            saveEntities(clonedList);
        }
    }
}
