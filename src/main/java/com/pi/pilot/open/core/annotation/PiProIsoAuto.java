/*
 * Lists ISO labels for auto exposure, with Auto first.
 */
package com.pi.pilot.open.core.annotation;

public @interface PiProIsoAuto {
    String[] showNames = {"Auto", "50", "100", "200", "400", "800", "1600"};
}
