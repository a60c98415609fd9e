/*
 * Holds every camera option as one untyped map that is bound to the JSON key "options".
 */
package com.pi.pilot.osc2.options;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Pilot 选项类
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class PiOption2 implements Serializable {

    /**
     * 所有的选项键值对
     */
    @SerializedName("options")
    public Map<String, Object> options;


    @Override
    public String toString() {
        // Prints the map through its own toString, so a null map shows as options=null.
        return "PiOption{" +
                "options=" + options +
                '}';
    }
}
