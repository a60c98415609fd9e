/*
 * Holds an inclusive int range checked against floats: from 1 to 3 accepts 2.5 and 3 but not 3.1.
 */
package com.pi.pilot.open.client;

public class OSCIntRange {
    public final int from;
    public final int to;

    public OSCIntRange(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public boolean inRange(float value) {
        return from <= value && value <= to;
    }
}
