/*
 * Acts as the osc2 counterpart of ExecuteStatusHelper. It waits on a known id and sleeps interval
 * milliseconds before each queryStatus, until a non-null result has an empty id or a "done" or
 * "error" state, or the config reports cancellation. An IOException becomes the network
 * WorkException2, and an OscException keeps its name, state, code and message through this
 * package's LinkerExceptionFactory.
 */
package com.pi.pilot.open.client;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ResultExecute;
import com.pi.pilot.osc2.exception.OscException;

import java.io.IOException;

abstract class ExecuteStatusHelper2<T> {
    private final int interval;
    private final IExecuteConfig2 config;

    public ExecuteStatusHelper2() {
        this(1000, null);
    }

    public ExecuteStatusHelper2(IExecuteConfig2 config) {
        this(1000, config);
    }

    public ExecuteStatusHelper2(int interval, IExecuteConfig2 config) {
        // Zero or negative intervals become 1000 ms, unlike the 200 ms default of ExecuteHelper2.
        this.interval = interval > 0 ? interval : 1000;
        this.config = config;
    }

    public abstract ResultExecute<T> queryStatus(String id) throws IOException, OscException;

    // a null result counts as not done yet
    private boolean isDone(ResultExecute<T> oscResultWrap) {
        if (config == null) {
            return oscResultWrap != null && !(!TextUtils.isEmpty(oscResultWrap.id) && !"done".equals(oscResultWrap.state) && !"error".equals(oscResultWrap.state));
        } else {
            return oscResultWrap != null && !(!TextUtils.isEmpty(oscResultWrap.id) && !"done".equals(oscResultWrap.state) && !"error".equals(oscResultWrap.state) && !config.isCanceled());
        }
    }

    /**
     * Runtime exceptions other than the two caught types propagate from queryStatus unchanged.
     */
    public ResultExecute<T> requestStatus(String id) throws WorkException2 {
        ResultExecute<T> oscResultWrap = null;
        while (!isDone(oscResultWrap)) {
            SystemClock.sleep(interval);
            try {
                oscResultWrap = queryStatus(id);
            } catch (IOException e) {
                throw LinkerExceptionFactory.createErrorNet();
            } catch (OscException e) {
                throw LinkerExceptionFactory.create(e);
            }
        }
        return oscResultWrap;
    }


}
