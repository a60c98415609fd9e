/*
 * Serves a local ByteRangeSource as a binder stub, so remote indexOf calls run directly on the
 * wrapped source with no error handling.
 */
package app.download.bridge;

import api.ByteRangeSource;
import ipc.ByteRangeBinder;

public final class ByteRangeWrapper extends ByteRangeBinder.Stub {

    public ByteRangeSource target;

    public ByteRangeWrapper(ByteRangeSource listener) {
        this.target = listener;
    }

    @Override
    public int indexOf(long point) {
        return target.indexOf(point);
    }
}
