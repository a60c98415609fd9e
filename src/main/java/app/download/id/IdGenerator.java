package app.download.id;

/**
 * Gives a download its id from its url and where it is saved.
 */
public interface IdGenerator {
    int generateId(String url, String savePath);
}
