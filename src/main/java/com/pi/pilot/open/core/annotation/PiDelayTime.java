package com.pi.pilot.open.core.annotation;

public @interface PiDelayTime {

    int _3 = 3;
    int _5 = 5;
    int _10 = 10;
    int _15 = 15;

    /**
     * Holds the four non-zero delays in ascending order; _0 is kept outside this array.
     */
    int[] data = {_3, _5, _10, _15};
    int _0 =  0;

}
