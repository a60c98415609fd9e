/*
 * Declares a white balance annotation with no members.
 */
package com.pi.pilot.open.core.annotation;

public @interface PiProWb {

}
