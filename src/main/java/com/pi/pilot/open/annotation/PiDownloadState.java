/*
 * Int codes for download stages, numbered 0 to 4 from pre-load through loading and parsing to
 * loaded, with ERROR last. flag=false means the values are not combined as bits.
 */
package com.pi.pilot.open.annotation;

import androidx.annotation.IntDef;

@IntDef(flag = false, value = {
        PiDownloadState.PRE_LOAD,
        PiDownloadState.LOADING,
        PiDownloadState.PARSE,
        PiDownloadState.LOADED,
        PiDownloadState.ERROR})
public @interface PiDownloadState {

    int PRE_LOAD = 0;
    int LOADING = 1;
    int PARSE = 2;
    int LOADED = 3;
    int ERROR = 4;

}
