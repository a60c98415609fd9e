/*
 * Pairs one live platform id with a definition string and two arrays of definition strings.
 */
package com.pi.pilot.open.core.entity;

public class PiLiveDefinitionList {

    public int platformId;

    public String definition;

    public String[] definitionList;

    public String[] definitionStrList;

}
