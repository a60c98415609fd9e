/*
 * Adapts a RemoteUriResolver binder to the local UriResolver interface.
 */
package app.download.bridge;

import android.net.Uri;
import android.os.RemoteException;

import ipc.RemoteUriResolver;
import ipc.UriResolver;

public final class UriResolverProxy implements UriResolver {

    public RemoteUriResolver target;

    public UriResolverProxy(RemoteUriResolver target) {
        this.target = target;
    }

    @Override
    public Uri resolve(String one, String two){
        try {
            return target.resolve(one, two);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A RemoteException yields a null Uri, so callers see a failed resolve as no result.
        return null;
    }

}
