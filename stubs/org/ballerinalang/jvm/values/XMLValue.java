// Stand-in for the runtime's XMLValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A sequence of XML items: elements, text, comments and processing instructions.
 */
public class XMLValue implements RefValue {
    private final NodeList items;

    /**
     * Parses the text, namespace-aware, as the content of an element, so that it may hold several
     * top-level items. CDATA sections become text.
     */
    public XMLValue(String xmlText) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setCoalescing(true);
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            // the failure comes back as the error, not printed as well
            builder.setErrorHandler(new DefaultHandler());
            items = builder.parse(new InputSource(new StringReader("<sequence>" + xmlText + "</sequence>")))
                    .getDocumentElement().getChildNodes();
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new ErrorValue("failed to parse xml: " + e.getMessage());
        }
    }

    public NodeList getItems() {
        return items;
    }
}
