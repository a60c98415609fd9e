package ipc;

import android.net.Uri;

/**
 * Resolves a uri from two strings.
 */
public interface UriResolver {
    Uri resolve(String one, String two);
}
