/*
 * Source-only marker annotation with no members, so reflection cannot see it at run time.
 */
package com.pi.pilot.osc._annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ApiHttpGet {
}
