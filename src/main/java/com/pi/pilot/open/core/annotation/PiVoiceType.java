/*
 * Lists voice prompt types as strings, checked by @StringDef.
 */
package com.pi.pilot.open.core.annotation;

import androidx.annotation.StringDef;

@StringDef(value = {PiVoiceType.video, PiVoiceType.photo, PiVoiceType.speaker, PiVoiceType.mic, PiVoiceType.live})
public @interface PiVoiceType {

    String video = "video";
    // The photo constant holds "picture", not "photo".
    String photo = "picture";
    String speaker = "speaker";
    String mic = "mic";
    String live = "live";

}
