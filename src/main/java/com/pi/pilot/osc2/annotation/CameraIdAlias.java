/*
 * String aliases front and back; not lint-checked, as there is no StringDef.
 */
package com.pi.pilot.osc2.annotation;

public @interface CameraIdAlias {
    String front = "front";//前置摄像头
    String back = "back";//后置摄像头
}
