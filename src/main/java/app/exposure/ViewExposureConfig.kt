/*
 * Holds optional exposure settings: an area ratio, null by default, and a visual-diagnosis flag
 * defaulting to false.
 */
package app.exposure

data class ViewExposureConfig(
    val areaRatio: Float? = null,
    val visualDiagnosis: Boolean? = false,
)
