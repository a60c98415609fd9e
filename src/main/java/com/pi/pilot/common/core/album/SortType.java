/*
 * Holds the two sort-order strings, descending and ascending.
 */
package com.pi.pilot.common.core.album;

public @interface   SortType {
    String desc = "desc";
    String asc = "asc";
}
