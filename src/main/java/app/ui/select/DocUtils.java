/*
 * Turns option values into display text using the document XmlHandler keeps in its static elements
 * map: the key selects an element and the value selects a child text. Every named getter delegates
 * to getDocForSupportValue, so changing that method changes them all. joinValue builds the
 * compound keys those elements are filed under.
 */
package app.ui.select;

import android.text.TextUtils;

import app.download2.XmlHandler;

/**
 * Display texts from the camera's option document (parsed into XmlHandler.elements). Every getter
 * is the same lookup: the text of value under the element named key, or value itself when the
 * document has no text for it.
 */
public class DocUtils {

    public static String getDocForSupportValue(String key, String value) {
        // The static map is read on each call with nothing cached here, so results follow whatever
        // XmlHandler.elements holds at that moment.
        XmlHandler.Element element = XmlHandler.elements.get(key);
        // A missing key, or an element with no children, falls through to returning value itself.
        if (element != null && element.children != null) {
            String doc = element.children.get(value);
            // A null or empty text counts as missing, so the raw value is shown rather than a
            // blank label.
            if (!TextUtils.isEmpty(doc)) {
                return doc;
            }
        }
        return value;
    }

    /**
     * Joins like the document keys do, e.g. "_plv$resolutionSupport$2$16:9" and "4K" give
     * "_plv$resolutionSupport$2$16:9$4K".
     */
    public static String joinValue(String prefix, String value) {
        // Plain concatenation: a null prefix or value becomes the text "null" inside the key.
        return prefix + "$" + value;
    }

    public static String getDocText(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getText(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getDoc(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getDocString(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getLocalized(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getDocLabel(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String format(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getOptionText(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getConfigValue(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String toPrivacyName(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String protocolSupportFor(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    /**
     * For resolutions the key is "<mode>$resolutionSupport", as captureModeLabel builds it, and
     * the value is a resolution entry such as "4K".
     */
    public static String getResolutionText(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getModeDocText(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getLabel(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getDisplayText(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String getDefinitionDoc(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String formatValue(String key, String value) {
        return getDocForSupportValue(key, value);
    }

    public static String findLabel(String key, String value) {
        return getDocForSupportValue(key, value);
    }
}
