/*
 * Holds a time string and the list of file entities grouped under it, with plain getters and
 * setters. Because it is Serializable, the list and each entity in it must also be serializable
 * for it to be written.
 */
package com.pi.pilot.go.ui.control2.gallery;

import com.pi.pilot.open.entity.PiFileEntity;

import java.io.Serializable;
import java.util.List;

public class GalleryListBean implements Serializable {

    public String time;
    public List<PiFileEntity.Entity> piFileEntityList;

    public List<PiFileEntity.Entity> getPiFileEntityList() {
        return piFileEntityList;
    }

    public String getTime() {
        return time;
    }

    public void setPiFileEntityList(List<PiFileEntity.Entity> piFileEntityList) {
        this.piFileEntityList = piFileEntityList;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
