/*
 * Holds media library settings: thumbnail and video preview factories, a device code and the base
 * file directory. Each setter returns the same instance so calls can be chained. Unset fields stay
 * null and the device code stays 0, so isMobile is false until setDevice(10).
 */
package com.pi.pilot.core.media;

import com.pi.pilot.core.media.inter.PiThumbFactory;
import com.pi.pilot.core.media.inter.PiVideoPreviewFactory;

public class PiMediaConfig {
    private PiThumbFactory mPiThumbFactory;
    private PiVideoPreviewFactory mPiVideoPreviewFactory;
    private int device = 0;
    private String baseFileDir;


    public String getBaseFileDir() {
        return baseFileDir;
    }

    public int getDevice() {
        return device;
    }

    public PiThumbFactory getPiThumbFactory() {
        return mPiThumbFactory;
    }

    public PiVideoPreviewFactory getPiVideoPreviewFactory() {
        return mPiVideoPreviewFactory;
    }

    // device type 10 marks a mobile device
    public boolean isMobile() {
        return device == 10;
    }

    public PiMediaConfig setBaseFileDir(String baseFileDir) {
        this.baseFileDir = baseFileDir;
        return this;
    }

    public PiMediaConfig setDevice(int device) {
        this.device = device;
        return this;
    }

    public PiMediaConfig setPiThumbFactory(PiThumbFactory piThumbFactory) {
        mPiThumbFactory = piThumbFactory;
        return this;
    }
    public PiMediaConfig setPiVideoPreviewFactory(PiVideoPreviewFactory piVideoPreviewFactory) {
        mPiVideoPreviewFactory = piVideoPreviewFactory;
        return this;
    }
}
