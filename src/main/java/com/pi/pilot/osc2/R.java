package com.pi.pilot.osc2;

public final class R {
    private R() {
    }
}
