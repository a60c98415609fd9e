/*
 * Marker annotation kept at runtime, applied to Success.type.
 */
package com.pi.pilot.core.media.core

@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class Type
