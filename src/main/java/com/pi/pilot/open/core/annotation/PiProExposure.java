/*
 * Lists exposure labels, with Auto first.
 */
package com.pi.pilot.open.core.annotation;

public @interface PiProExposure {

    String[] showNames = {"Auto", "1/3200", "1/1000", "1/500", "1/100", "1/50", "1/15"};

}
