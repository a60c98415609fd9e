/*
 * Runtime-retained annotation whose three constants are the state strings a command result can
 * carry.
 */
package com.pi.pilot.osc.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExecuteStatus {
    String inProgress = "inProgress";
    String done = "done";
    String error = "error";
}
