/*
 * Empty marker interface, kept from shrinking by the @Keep annotation.
 */
package com.pi.pilot.go.ui.lookLive;

import androidx.annotation.Keep;

@Keep
public interface Protocol {
}
