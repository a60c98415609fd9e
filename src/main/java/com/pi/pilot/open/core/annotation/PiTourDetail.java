/*
 * Gives tour preparation states 0 to 3: not prepared, preparing, prepared, failed.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiTourDetail.NO_PREPARE, PiTourDetail.PREPARING, PiTourDetail.PREPARED, PiTourDetail.PREPARED_ERROR})
public @interface PiTourDetail {

    int NO_PREPARE = 0;
    int PREPARING = 1;
    int PREPARED = 2;
    int PREPARED_ERROR = 3;

}
