/*
 * Allowed privacy strings for a live post, from public or private to friend-based audiences and a
 * custom choice. The leading underscores on _public and _private avoid Java keywords, while the
 * string values stay plain.
 */
package com.pi.pilot.open.annotation;

import androidx.annotation.StringDef;

@StringDef({
        PiFacebookPrivacy._public,
        PiFacebookPrivacy._private,
        PiFacebookPrivacy.double_friends,
        PiFacebookPrivacy.all_friends,
        PiFacebookPrivacy.custom,
})
public @interface PiFacebookPrivacy {
    String _public = "public";
    String _private = "private";
    String double_friends = "double_friends";
    String all_friends = "all_friends";
    String custom = "custom";
}
