/*
 * Starts an operation through the subclass's doing and then polls queryStatus every interval
 * milliseconds until the result counts as finished. With a non-empty id, request first waits for
 * that id to finish, so the order is: optional wait, one doing, then repeated polling. Checked
 * failures are rethrown as exceptions from the utils LinkerExceptionFactory, while a WorkException
 * from doing passes through unchanged. Each sleep blocks the calling thread.
 */
package com.pi.pilot.open.client;

import android.os.SystemClock;
import android.text.TextUtils;

import com.pi.pilot.open.core.exception.WorkException;
import com.pi.pilot.osc.entity.ResultExecute;
import com.pi.pilot.osc.exception.OscException;

import java.io.IOException;

abstract class ExecuteHelper<T> {
    private int interval;
    private IExecuteConfig config;
    private String id;
    public ExecuteHelper() {
        this(1000, null, "");
    }
    public ExecuteHelper(IExecuteConfig config) {
        this(1000, config, "");
    }

    public ExecuteHelper(IExecuteConfig config, String id) {
        this(1000, config, id);
    }

    public ExecuteHelper(int interval, IExecuteConfig config, String id) {
        // Non-positive intervals fall back to the 1000 ms default, so 0 or -5 becomes 1000.
        this.interval = interval > 0 ? interval : 1000;
        this.config = config;
        this.id = id;
    }

    public abstract ResultExecute<T> doing(String id) throws IOException, OscException, WorkException;

    public abstract ResultExecute<T> queryStatus(String id) throws IOException, OscException;

    /**
     * A null result, an empty id, state "done" or "error", or a canceled config all end polling.
     */
    private boolean isDone(ResultExecute<T> oscResultWrap) {
        if (config == null) {
            return oscResultWrap == null || TextUtils.isEmpty(oscResultWrap.id) || "done".equals(oscResultWrap.state) || "error".equals(oscResultWrap.state);
        } else {
            return oscResultWrap == null || TextUtils.isEmpty(oscResultWrap.id) || "done".equals(oscResultWrap.state) || "error".equals(oscResultWrap.state) || config.isCanceled();
        }
    }

    public ResultExecute<T> request() throws WorkException {
        ResultExecute<T> oscResultWrap = null;
        if (!TextUtils.isEmpty(id)) {
            // wait for a previously started execution with this id to finish first
            while (oscResultWrap == null || !(isDone(oscResultWrap))) {
                SystemClock.sleep(interval);
                try {
                    oscResultWrap = queryStatus(id);
                } catch (IOException e) {
                    throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.createErrorNet();
                } catch (OscException e) {
                    throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.create(e.getCode(), e.getMessage());
                }catch (Exception e){
                    throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.createErrorNet();
                }
            }
            // A cancel seen during the wait returns the last polled status without calling doing.
            if (config != null && config.isCanceled()) {
                return oscResultWrap;
            }
        }

        try {
            oscResultWrap = doing(id);
        } catch (IOException e) {
            throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.createErrorNet();
        } catch (OscException e) {
            throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.create(e.getCode(), e.getMessage());
        } catch (WorkException e) {
            throw e;
        }catch (Exception e){
            throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.createErrorNet();
        }
        // A null from doing ends the loop at once and is returned as null, and each poll uses the
        // id of the previous result.
        while (!isDone(oscResultWrap)) {
            SystemClock.sleep(interval);
            try {
                 oscResultWrap = queryStatus(oscResultWrap.id);
            } catch (IOException e) {
                throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.createErrorNet();
            } catch (OscException e) {
                throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.create(e.getCode(), e.getMessage());
            }catch (Exception e){
                throw com.pi.pilot.open.client.utils.LinkerExceptionFactory.createErrorNet();
            }
        }
        return oscResultWrap;
    }


}
