package com.pi.pilot.open.core.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One resolution a capture mode supports: its display name (for example "4K(7680*3840)"), a
 * description, its frame rate and the value sent back to the camera to select it.
 */
public class PiResolutionBean implements Serializable {
    public String name;
    public String desc;
    public String fps;
    public String value;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getFps() {
        return fps;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Two beans are the same resolution when their values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PiResolutionBean)) {
            return false;
        }
        return TextUtils.equals(value, ((PiResolutionBean) o).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }
}
