/*
 * Serializable group of gallery file entries under one time string. Both fields are public and are
 * also reachable through getters and setters.
 */
package com.pi.pilot.go.event;

import com.pi.pilot.open.core.entity.PiFileEntries;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 图库
 */
public class GalleryBean implements Serializable {

    public List<PiFileEntries.PiFileEntity> piFileEntityList;

    /**
     * Kept as a String; no parsing or format is applied here.
     */
    public String time;

    public List<PiFileEntries.PiFileEntity> getPiFileEntityList() {
        return piFileEntityList;
    }

    public String getTime() {
        return time;
    }

    public void setPiFileEntityList(List<PiFileEntries.PiFileEntity> piFileEntityList) {
        this.piFileEntityList = piFileEntityList;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
