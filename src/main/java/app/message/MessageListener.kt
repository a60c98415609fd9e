/*
 * Platform listener that can also be told to show a message.
 */
package app.message

import app.events.PlatformListener

interface MessageListener : PlatformListener {

    fun showMessage(message: String)

}
