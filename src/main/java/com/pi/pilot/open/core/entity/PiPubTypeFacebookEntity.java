package com.pi.pilot.open.core.entity;

import java.util.ArrayList;

/**
 * Facebook publish targets of one kind (pages or groups) that the camera lists, with the id of the
 * one currently chosen.
 */
public class PiPubTypeFacebookEntity {

    public ArrayList<Item> list;

    public String curId;

    public ArrayList<Item> getList() {
        return list;
    }

    public String getCurId() {
        return curId;
    }

    public static class Item {
        public String id;
        public String name;
        public int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
