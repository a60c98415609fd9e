/*
 * Exposes a local LongValue as a RemoteLongValue stub, passing both int arguments to compute and
 * returning its long result as is.
 */
package app.download.bridge;

import api.LongValue;
import ipc.RemoteLongValue;

public final class LongValueWrapper extends RemoteLongValue.Stub {

    public LongValue target;

    public LongValueWrapper(LongValue listener) {
        this.target = listener;
    }

    @Override
    public long compute(int one , int two){
        return target.compute(one, two);
    }

}
