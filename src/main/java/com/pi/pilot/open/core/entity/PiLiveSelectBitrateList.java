/*
 * Pairs one live platform id with three string arrays: definitions, definition strings and
 * selectable bitrates.
 */
package com.pi.pilot.open.core.entity;

public class PiLiveSelectBitrateList {

    public int platformId;

    public String[] definitionList;

    public String[] definitionStrList;

    public String[] selectBitrateList;

}
