/*
 * Command replies built in memory. Each reply carries the command name and a state, and its
 * subclass fixes that state: done with results, error with an Error, or inProgress with an id and
 * a Progress. The Factory methods pick the subclass, so callers pass only the payload. All classes
 * implement JsonOutput.
 */
package com.pi.pilot.osc2;

public abstract class OSCCommandResp implements JsonOutput {
    /**
     * Final and set only through subclass constructors, each of which passes one OSCCommandsState
     * value.
     */
    @OSCCommandsState public final String state;
    public final String name;

    public OSCCommandResp(String name, @OSCCommandsState String state) {
        this.name = name;
        this.state = state;
    }

    public static final class Factory {

        /**
         * Wraps the bare completion in a new Progress, for example 0.5F becomes
         * progress.completion = 0.5.
         */
        public static OSCCommandResp createProgress(String name,String id, float completion) {
            return new OSCCommandProgressResp(name, id, completion);
        }

        public static OSCCommandResp createProgress(String name, String id, Progress progress) {
            return new OSCCommandProgressResp(name,id, progress);
        }

        public static OSCCommandResp createError(String name, String code, String message) {
            return new OSCCommandErrorResp(name, code, message);
        }

        public static OSCCommandResp createError(String name, Error res) {
            return new OSCCommandErrorResp(name, res);
        }

        /**
         * The reply state is done, and results may be any object, null included.
         */
        public static OSCCommandResp createDown(String name, Object results) {
            return new OSCCommandDownResp(name, results);
        }
    }

    public static class Error implements JsonOutput {
        public String code;
        public String message;

        public Error(String code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Only this subclass carries a results payload.
     */
    public static class OSCCommandDownResp extends OSCCommandResp {

        public Object results;

        public OSCCommandDownResp(String name, Object results) {
            super(name, OSCCommandsState.done);
            this.results = results;
        }
    }

    public static class OSCCommandErrorResp extends OSCCommandResp {

        public Error error;

        public OSCCommandErrorResp(String name, Error error) {
            super(name, OSCCommandsState.error);
            this.error = error;
        }

        /**
         * Leaves the error message null.
         */
        public OSCCommandErrorResp(String name, String code) {
            super(name, OSCCommandsState.error);
            this.error = new Error(code, null);
        }

        public OSCCommandErrorResp(String name, String code, String message) {
            super(name, OSCCommandsState.error);
            this.error = new Error(code, message);
        }
    }

    public static class Progress implements JsonOutput {
        /**
         * Stays 0.0 when the no-argument constructor is used.
         */
        public float completion = 0.0F;

        public Progress() {
        }

        public Progress(float completion) {
            this.completion = completion;
        }
    }

    /**
     * The id is stored as given, null included.
     */
    public static class OSCCommandProgressResp extends OSCCommandResp {
        public String id;
        public Progress progress;

        public OSCCommandProgressResp(String name, String id, Progress progress) {
            super(name, OSCCommandsState.inProgress);
            this.id = id;
            this.progress = progress;
        }

        public OSCCommandProgressResp(String name, String id, float completion) {
            super(name, OSCCommandsState.inProgress);
            this.id = id;
            this.progress = new Progress(completion);
        }
    }
}
