package com.pi.pilot.osc2;

/**
 * Empty marker interface, implemented by the command response and payload classes.
 */
public interface JsonOutput {
}
