/*
 * Collects the outcome of one named command into an OSCCommandResp. fillResult and both fillError
 * forms replace the stored response, then call onFixed. build returns whatever was stored last, or
 * null before any fill.
 */
package com.pi.pilot.open.client;

import com.pi.pilot.osc2.OSCCommandResp;

/**
 * 帮助创建请求结果的辅助类
 * 统一命令执行的{@link OSCCommandResp}辅助类
 */
public class CommandResultBuilder {

    public final String mCommandName;

    public OSCCommandResp mCommandResp;

    public CommandResultBuilder(String commandName) {
        mCommandName = commandName;
    }

    /**
     * 结果填充后调用，供子类扩展
     */
    public void onFixed() {
    }

    public OSCCommandResp build() {
        return mCommandResp;

    }


    public void fillResult(Object result) {
        this.mCommandResp = OSCCommandResp.Factory.createDown(mCommandName, result);
        onFixed();
    }

    public final String getCommandId() {
        // Only a progress response has an id. Finished or error responses give null.
        if (this.mCommandResp instanceof OSCCommandResp.OSCCommandProgressResp) {
            return ((OSCCommandResp.OSCCommandProgressResp) this.mCommandResp).id;
        } else {
            return null;
        }
    }

    public void updateProgress(float completion) {
        // Sets completion directly on the stored progress response. After a fillResult that
        // produced a non-progress response, or after a fillError, the call does nothing.
        if (this.mCommandResp instanceof OSCCommandResp.OSCCommandProgressResp) {
            ((OSCCommandResp.OSCCommandProgressResp) this.mCommandResp).progress.completion = completion;
        }

    }

    public void fillError(OSCCommandResp.Error error) {
        this.mCommandResp = OSCCommandResp.Factory.createError(mCommandName, error);
        onFixed();
    }

    public void fillError(String code, String msg) {
        this.mCommandResp = OSCCommandResp.Factory.createError(mCommandName, code, msg);
        onFixed();
    }


}
