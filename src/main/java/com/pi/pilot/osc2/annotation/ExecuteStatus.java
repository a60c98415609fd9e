/*
 * Lint-checked execution states, kept at runtime by RUNTIME retention. ResultExecute.state carries
 * this annotation, and isError compares against error.
 */
package com.pi.pilot.osc2.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@StringDef({ExecuteStatus.inProgress, ExecuteStatus.done, ExecuteStatus.error})
public @interface ExecuteStatus {
    String inProgress = "inProgress";
    String done = "done";
    String error = "error";
}
