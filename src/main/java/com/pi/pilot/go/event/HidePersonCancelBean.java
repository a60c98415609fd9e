package com.pi.pilot.go.event;

/**
 * Reply of the camera's osc/commands/_cancel call: its state ("done" when the command was
 * cancelled) and, when it was refused, the error with its code.
 */
public class HidePersonCancelBean {

    private String state;
    private ErrorBean error;

    public String getState() {
        return state;
    }

    public ErrorBean getError() {
        return error;
    }

    public static class ErrorBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
