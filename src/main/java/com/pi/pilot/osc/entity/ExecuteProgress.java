/*
 * Holds a command's completion value, read from a result's progress object.
 */
package com.pi.pilot.osc.entity;

public class ExecuteProgress {
    public float completion;
}
