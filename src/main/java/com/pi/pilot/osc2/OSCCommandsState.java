/*
 * Lint-checked string values for a command reply's state: inProgress, done and error.
 */
package com.pi.pilot.osc2;

import androidx.annotation.StringDef;

@StringDef({OSCCommandsState.inProgress, OSCCommandsState.done, OSCCommandsState.error})
public @interface OSCCommandsState {
    String inProgress = "inProgress";
    String done = "done";
    String error = "error";
}
