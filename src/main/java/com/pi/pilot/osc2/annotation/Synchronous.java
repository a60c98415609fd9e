/*
 * Member-less marker annotation with source retention, so it is absent at runtime.
 */
package com.pi.pilot.osc2.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Synchronous {
}
