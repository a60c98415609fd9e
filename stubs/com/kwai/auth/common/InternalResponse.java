// Stand-in for the Kwai (Kuaishou) open-platform auth SDK (not served here): the Kwai app's
// answer to an authorization request (the code to trade for a token, the caller's state).
package com.kwai.auth.common;

public class InternalResponse {
    private final String code;
    private final String state;
    private final String command;

    public InternalResponse(String code, String state, String command) {
        this.code = code;
        this.state = state;
        this.command = command;
    }

    public String getCode() {
        return code;
    }

    public String getState() {
        return state;
    }

    public String getCommand() {
        return command;
    }
}
