/*
 * Downloads a URL's body as one string, parses an XML string into a DOM Document, and reads the
 * text of the first element with a given tag beneath an element. getValue gives an empty string,
 * not null, when no such tag exists.
 */
package teldero.cytrion.com.tamojiapp.Utils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Scanner;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class XMLParser {

    public static String getXmlFromUrl(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes next() return the whole stream as a single token; an empty
            // body throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    public Document getDomElement(String xml) throws Exception {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // External DTDs and entities resolve to empty input rather than being fetched while
        // parsing.
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return builder.parse(new InputSource(new StringReader(xml)));
    }

    public String getValue(Element item, String tag) {
        Node node = item.getElementsByTagName(tag).item(0);
        return node == null ? "" : node.getTextContent();
    }
}
