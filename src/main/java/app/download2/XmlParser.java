/*
 * Parses an XML file with a fresh SAX parser and XmlHandler; the results stay in XmlHandler's
 * static elements map, since parse returns nothing.
 */
package app.download2;

import com.pi.pilot.go.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlParser {
    public static void parse(File file) throws ParserConfigurationException, SAXException, IOException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = factory.newSAXParser();

        XmlHandler handler = new XmlHandler();
        StringReader stringReader = new StringReader(readFile(file));
        InputSource inputSource = new InputSource(stringReader);
        saxParser.parse(inputSource, handler);
    }

    public static String readFile(File file) {
        byte[] bytes = FileUtils.readFileBytes(file);
        if (bytes != null) {
            // Decodes with the platform default charset and swaps every '$', which XML names
            // cannot contain, for "__".
            return new String(bytes).replace("$", "__");
        }
        // When readFileBytes returns null, the input becomes an empty document, which the SAX
        // parser rejects.
        return "";
    }
}
