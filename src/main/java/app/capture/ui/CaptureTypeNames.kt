/*
 * Maps a type key to its XmlHandler display value, else itself.
 */
package app.capture.ui

import app.download2.XmlHandler

internal fun toDisplayName(type: String?): String? {
    val element = XmlHandler.elements[type]
    return element?.value ?: type
}
