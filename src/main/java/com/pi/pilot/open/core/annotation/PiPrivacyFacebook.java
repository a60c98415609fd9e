/*
 * Gives Facebook privacy codes. The values 1, 3 and 4 skip 2, so they cannot be used as array
 * indexes.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.IntDef;

@IntDef(value = {PiPrivacyFacebook.SELF, PiPrivacyFacebook.ALL_FRIEND, PiPrivacyFacebook.PUBLIC})
public @interface PiPrivacyFacebook {
    int SELF = 1;
    int ALL_FRIEND = 3;
    int PUBLIC = 4;

}
