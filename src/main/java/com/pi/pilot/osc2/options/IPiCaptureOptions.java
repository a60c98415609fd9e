/*
 * Key name for capture mode and its Support companion, visible only inside this package.
 */
package com.pi.pilot.osc2.options;

interface IPiCaptureOptions {

    String captureMode = "captureMode";
    String captureModeSupport = captureMode + "Support";
}
