/*
 * Annotation with default class retention, holding three string constants for file kinds.
 */
package com.pi.pilot.osc.annotation;

public @interface FileType {
    String image = "image";
    String video = "video";
    String all = "all";
}
