/*
 * Bundles an event name, JSON properties and a config, of which only config can be reassigned.
 */
package app.exposure

import org.json.JSONObject

data class ViewExposureData(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: ViewExposureConfig? = null
)
