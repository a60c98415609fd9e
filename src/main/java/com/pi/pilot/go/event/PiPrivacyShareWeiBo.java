/*
 * Annotation type holding two int visibility constants and no elements.
 */
package com.pi.pilot.go.event;

public @interface PiPrivacyShareWeiBo {
    /**
     * 公开
     */
    int PUBLIC = 0;

    /**
     * 仅自己
     */
    int SELF = 1;
}
