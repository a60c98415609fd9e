/*
 * Follows the same start-then-poll flow as ExecuteHelper for the osc2 types: doing takes no id,
 * there is no preliminary wait, and the default interval is 200 ms. Failures become WorkException2
 * through this package's LinkerExceptionFactory. An OscException keeps its details through
 * create(e), and any other failure, including IOException, becomes the network error.
 */
package com.pi.pilot.open.client;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ResultExecute;
import com.pi.pilot.osc2.exception.OscException;

import java.io.IOException;

abstract class ExecuteHelper2<T> {
    private final int interval;
    private final IExecuteConfig2 config;

    public ExecuteHelper2() {
        this(200, null);
    }

    public ExecuteHelper2(IExecuteConfig2 config) {
        this(200, config);
    }

    public ExecuteHelper2(int interval, IExecuteConfig2 config) {
        // Non-positive intervals become 200 ms, so 0 polls every 200 ms instead of spinning.
        this.interval = interval > 0 ? interval : 200;
        this.config = config;
    }

    public abstract ResultExecute<T> doing() throws IOException, OscException, WorkException2;

    public abstract ResultExecute<T> queryStatus(String id) throws IOException, OscException;

    /**
     * Polling stops on a null result, an empty id, "done", "error" or, when a config is present,
     * cancellation.
     */
    private boolean isDone(ResultExecute<T> oscResultWrap) {
        if (config == null) {
            return oscResultWrap == null || TextUtils.isEmpty(oscResultWrap.id) || "done".equals(oscResultWrap.state) || "error".equals(oscResultWrap.state);
        } else {
            return oscResultWrap == null || TextUtils.isEmpty(oscResultWrap.id) || "done".equals(oscResultWrap.state) || "error".equals(oscResultWrap.state) || config.isCanceled();
        }
    }

    public ResultExecute<T> request() throws WorkException2 {
        ResultExecute<T> oscResultWrap;
        try {
            oscResultWrap = doing();
        } catch (OscException e) {
            throw LinkerExceptionFactory.create(e);
        } catch (WorkException2 e) {
            throw e;
        } catch (Exception e) {
            throw LinkerExceptionFactory.createErrorNet();
        }
        // A result from doing that is already done skips polling entirely, and each poll follows
        // the id of the latest result.
        while (!isDone(oscResultWrap)) {
            SystemClock.sleep(interval);
            try {
                oscResultWrap = queryStatus(oscResultWrap.id);
            } catch (OscException e) {
                throw LinkerExceptionFactory.create(e);
            } catch (Exception e) {
                throw LinkerExceptionFactory.createErrorNet();
            }
        }
        return oscResultWrap;
    }


}
