/*
 * Member-less marker annotation, source retention, so it is gone after compiling.
 */
package com.pi.pilot.osc2.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiHttpGet {
}
