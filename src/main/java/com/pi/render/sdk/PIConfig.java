package com.pi.render.sdk;

/**
 * Projection mode values passed to and read back from the native renderer.
 */
public @interface PIConfig {
    int MODE_PLANET = 0;    //小行星投影模式
    int MODE_IMMERSION = 1;    //沉浸式投影模式
    int MODE_FISHEYE = 2;    //鱼眼模式
    int MODE_PLANE = 3;    //平面模式
}
