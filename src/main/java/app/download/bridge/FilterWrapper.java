package app.download.bridge;

import ipc.LocalFilter;
import ipc.RemoteFilter;
import ipc.RemoteVoidCall;

public final class FilterWrapper extends RemoteFilter.Stub {

    public LocalFilter target;

    public FilterWrapper(LocalFilter listener) {
        this.target = listener;
    }

    @Override
    public boolean accept(long one , long two , RemoteVoidCall three){
        // The remote callback is wrapped by TypeAdapters.unwrapVoidCall so the local filter receives
        // a VoidCall.
        return target.accept(one, two, TypeAdapters.unwrapVoidCall(three));
    }

}
