/*
 * Reports one device-search step of type STOP, START or FIND, optionally with the devices found.
 */
package com.pi.pilot.open.client.event;

import com.pi.pilot.open.client.model.PiCameraDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索相机设备相关事件<br>
 * 搜索开始{@link SearchType#START},搜索到设备{@link SearchType#FIND},
 * 搜索停止{@link SearchType#STOP}
 */
public final class PiSearchEvent {

    @SearchType
    public int type;

    public List<PiCameraDevice> list;

    /**
     * This leaves list null, so readers must check it for events built without devices.
     */
    public PiSearchEvent(@SearchType int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "PiSearchEvent{" +
                "type=" + type +
                ", list=" + list +
                '}';
    }

    public PiSearchEvent(@SearchType int type, List<PiCameraDevice> list) {
        this(type);
        // Copies the list so later changes to the caller's list do not show in the event, and a
        // null list throws NullPointerException.
        this.list = new ArrayList<>(list);
    }

    public @interface SearchType {
        int STOP = 0;
        int START = 1;
        int FIND = 2;
    }

}
