package com.pi.pilot.open;

public final class R {
  private R() {
    // private constructor for resource file
  }
}
