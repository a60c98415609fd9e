/*
 * Marker class whose @Index annotation lists one Glide module for Glide's annotation processor to
 * find.
 */
package com.bumptech.glide.annotation.compiler;



@Index(modules = "com.pi.pilot.core.media.PiThumbnailGlideModule")
public class GlideIndexer_GlideModule_com_pi_pilot_core_media_PiThumbnailGlideModule {
}
