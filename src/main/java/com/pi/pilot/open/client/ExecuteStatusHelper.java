/*
 * Polls an execution that is already running, by id, without starting anything. It stops once
 * queryStatus returns a non-null result that has an empty id or a "done" or "error" state, or once
 * the optional config is canceled. A sleep of interval milliseconds comes before each query, so
 * the first answer arrives only after one full interval. IOException and OscException become
 * exceptions from the utils LinkerExceptionFactory, and other runtime exceptions propagate
 * unchanged.
 */
package com.pi.pilot.open.client;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.osc.entity.ResultExecute;
import com.pi.pilot.osc.exception.OscException;

import java.io.IOException;

abstract class ExecuteStatusHelper<T> {
    private int interval;
    private IExecuteConfig config;
    public ExecuteStatusHelper() {
        this(1000, null);
    }
    public  ExecuteStatusHelper(IExecuteConfig config) {
        this(1000, config);
    }

    public ExecuteStatusHelper(int interval, IExecuteConfig config) {
        // Non-positive intervals fall back to 1000 ms.
        this.interval = interval > 0 ? interval : 1000;
        this.config = config;
    }

    public abstract ResultExecute<T> queryStatus(String id) throws IOException, OscException;

    // a null result counts as not done yet
    private boolean isDone(ResultExecute<T> oscResultWrap) {
        if (config == null) {
            // A non-null result finishes unless all of these hold: its id is present, its state is
            // neither done nor error, and there is no cancellation.
            return oscResultWrap != null && !(!TextUtils.isEmpty(oscResultWrap.id) && !"done".equals(oscResultWrap.state) && !"error".equals(oscResultWrap.state));
        } else {
            return oscResultWrap != null && !(!TextUtils.isEmpty(oscResultWrap.id) && !"done".equals(oscResultWrap.state) && !"error".equals(oscResultWrap.state) && !config.isCanceled());
        }
    }

    public ResultExecute<T> requestStatus(String id) throws WorkException {
        ResultExecute<T> oscResultWrap = null;
        while (!isDone(oscResultWrap)) {
            SystemClock.sleep(interval);
            try {
                oscResultWrap = queryStatus(id);
            } catch (IOException e) {
                throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.createErrorNet();
            } catch (OscException e) {
                throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.create(e);
            }
        }
        return oscResultWrap;
    }


}
