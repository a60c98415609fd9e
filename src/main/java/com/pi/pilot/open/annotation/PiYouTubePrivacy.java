/*
 * Three allowed visibility strings. Only public and private carry underscores, to avoid Java
 * keywords; the values themselves have none.
 */
package com.pi.pilot.open.annotation;

import androidx.annotation.StringDef;

@StringDef({PiYouTubePrivacy._public, PiYouTubePrivacy._private, PiYouTubePrivacy.unlisted})//定义格式
public @interface PiYouTubePrivacy {
    String _public = "public";
    String _private = "private";
    String unlisted = "unlisted";
}
