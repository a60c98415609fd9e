/*
 * SAX handler that turns each non-li element into an Element holding its value, alias and flag
 * attributes, its text, and a map from each nested li's value attribute to that li's text.
 * startElement opens an Element, characters collects text into it or into the pending li, and
 * endElement files the li pair or registers the finished Element. Results go into the static
 * elements map, which startDocument clears, so every handler shares them and each parse replaces
 * the previous results.
 */
package app.download2;

import android.text.TextUtils;

import java.io.StringReader;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.pi.pilot.core.media.util.LogHelper;

public class XmlHandler extends DefaultHandler {

    public static final String TAG = XmlHandler.class.getSimpleName();

    public static class Element {
        public String key;
        public String alias;
        public String flag;
        public String value;
        public HashMap<String, String> children = new HashMap<>();

        @Override
        public String toString() {
            return "Element{" +
                    "key='" + key + '\'' +
                    ", alias='" + alias + '\'' +
                    ", value='" + value + '\'' +
                    ", children=" + children +
                    '}';
        }
    }

    /**
     * Each element is stored under two keys: a composite name of tag and attributes at start, and
     * its value attribute at end; the containsKey checks keep the first entry for a duplicate key.
     */
    public static final HashMap<String, Element> elements = new HashMap<>();
    
    /**
     * Non-null only inside an li element, where it sends text to childValue instead of to the
     * element's value.
     */
    public String childKey = null;
    public String childValue = "";

    public Element currentElement;

    // external entities are never loaded
    @Override
    public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
    }

    public void startDocument() throws SAXException {
        super.startDocument();

        LogHelper.d(TAG, "startDocument");
        elements.clear();

    }

    public void endDocument() throws SAXException {
        super.endDocument();

        LogHelper.d(TAG, "endDocument");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);

        // Restores the '$' that XmlParser rewrote to "__"; only element names are restored here,
        // while attribute values and text keep "__".
        String name = qName.replace("__", "$");

        LogHelper.d(TAG, "startElement uri=" + uri + " localName=" + localName + " qName=" + name + " attributes=" + attributes.getValue("value"));

        if (TextUtils.equals("li",name)) {
            childKey = attributes.getValue("value");
        } else {
            currentElement = new Element();
            currentElement.key = attributes.getValue("value");
            currentElement.alias = attributes.getValue("alias");
            currentElement.flag = attributes.getValue("flag");

            // Builds the composite key from the tag and each non-empty attribute value except
            // "panorama", in attribute order: <item value="a" alias="b"> gives "item$a$b".
            for (int i = 0; i < attributes.getLength(); i++) {
                String value = attributes.getValue(i);
                if (!TextUtils.equals("panorama", value) && !TextUtils.isEmpty(value)) {
                    name += "$" + value;
                }
            }
            
            LogHelper.d(TAG, "startElement qName=" + name);
            if (!elements.containsKey(name)) {
                elements.put(name, currentElement);
            }
        }
    }

    public void characters(char[] chars, int start, int length) throws SAXException {
        super.characters(chars, start, length);

        // Text outside any tracked element or li is dropped; whitespace between child tags is
        // appended to value as well.
        if (childKey == null) {
            if (currentElement != null) {
                // Text is appended because the parser may deliver it in several chunks.
                String text = String.valueOf(chars, start, length);
                currentElement.value = currentElement.value == null ? text : currentElement.value + text;
            }
        } else {
            childValue += String.valueOf(chars, start, length);
        }

        LogHelper.d(TAG, "characters ch[]=" + chars.length + " ch=" + String.valueOf(chars) + " start=" + start + " length=" + length + " childKey=" + childKey + " childValue=" + childValue);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        super.endElement(uri, localName, qName);

        if (TextUtils.equals("li",qName)) {
            if (currentElement != null) {
                if (currentElement.children != null) {
                    if (childKey != null) {
                        LogHelper.d(TAG, "endElement childKey=" + childKey + " childValue=" + childValue);
                        // A repeated li value overwrites the earlier text in children.
                        currentElement.children.put(childKey, childValue);
                        childKey = null;
                        childValue = "";
                    }
                }
            }
        } else {
            if (currentElement != null) {
                if (currentElement.children != null) {
                    LogHelper.d(TAG, "endElement element.key=" + currentElement.key + " element=" + currentElement);
                    // Files the element under its value attribute, which may be null; an earlier
                    // element with the same key is kept.
                    if (!elements.containsKey(currentElement.key)) {
                        elements.put(currentElement.key, currentElement);
                    }
                    // Because this is cleared, a nested non-li element ends its parent's tracking,
                    // and the parent's later text and li children are not stored on it.
                    currentElement = null;
                    childValue = "";
                }
            }
        }
    }
}
