/*
 * Serves a local UriResolver as a RemoteUriResolver stub, returning the Uri it resolves for the
 * two strings unchanged.
 */
package app.download.bridge;

import android.net.Uri;

import ipc.RemoteUriResolver;
import ipc.UriResolver;

public final class UriWrapper extends RemoteUriResolver.Stub {

    public UriResolver target;

    public UriWrapper(UriResolver listener) {
        this.target = listener;
    }

    @Override
    public Uri resolve(String one , String two){
        return target.resolve(one, two);
    }

}
