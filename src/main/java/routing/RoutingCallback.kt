/*
 * Callback pair for routing outcomes; both methods receive nullable routing info and a nullable
 * exception.
 */
package routing

interface RoutingCallback {
    fun onRoutingSuccess(routingInfo: Map<String, String>?, exception: Exception?)
    fun onRoutingFailure(routingInfo: Map<String, String>?, exception: Exception?)
}
