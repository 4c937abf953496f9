package org.ballerinalang.stdlib.jsonutils;

import javax.xml.XMLConstants;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.XMLValue;
import org.w3c.dom.Node;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Turns an XML value into a JSON object, as set by the XmlOptions record's attributePrefix and
 * preserveNamespaces.
 */
public class FromXML {

    private static final String CONTENT = "#content";

    /**
     * The XML value's items go into the result as an element's content does.
     */
    public static Object fromXML(XMLValue xml, MapValue options) {
        String attributePrefix = (String) options.get("attributePrefix");
        boolean preserveNamespaces = (Boolean) options.get("preserveNamespaces");
        MapValue json = new MapValueImpl<String, Object>(BTypes.typeJSON);
        addContent(json, xml.getItems(), attributePrefix, preserveNamespaces);
        return json;
    }

    /**
     * Each child element adds its value under its name, a name that comes again turning into an
     * array. Text that holds more than white space is joined and trimmed under "#content".
     * Comments and processing instructions are left out.
     */
    private static void addContent(MapValue json, NodeList nodes, String attributePrefix,
                                   boolean preserveNamespaces) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.TEXT_NODE && !node.getNodeValue().isBlank()) {
                text.append(node.getNodeValue());
            } else if (node.getNodeType() == Node.ELEMENT_NODE) {
                String name = preserveNamespaces ? node.getNodeName() : node.getLocalName();
                Object value = elementValue(node, attributePrefix, preserveNamespaces);
                Object previous = json.get(name);
                if (previous instanceof ArrayValue) {
                    ((ArrayValue) previous).add(value);
                } else if (json.containsKey(name)) {
                    ArrayValue values = new ArrayValue();
                    values.add(previous);
                    values.add(value);
                    json.put(name, values);
                } else {
                    json.put(name, value);
                }
            }
        }
        if (text.length() > 0) {
            json.put(CONTENT, text.toString().trim());
        }
    }

    /**
     * The element's attributes under the prefix, then its content. An element with neither is "",
     * and one with text alone is that text.
     */
    private static Object elementValue(Node element, String attributePrefix, boolean preserveNamespaces) {
        MapValue json = new MapValueImpl<String, Object>(BTypes.typeJSON);
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            if (preserveNamespaces) {
                json.put(attributePrefix + attribute.getNodeName(), attribute.getNodeValue());
            } else if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attribute.getNamespaceURI())) {
                json.put(attributePrefix + attribute.getLocalName(), attribute.getNodeValue());
            }
        }
        addContent(json, element.getChildNodes(), attributePrefix, preserveNamespaces);
        if (json.isEmpty()) {
            return "";
        }
        if (json.size() == 1 && json.containsKey(CONTENT)) {
            return json.get(CONTENT);
        }
        return json;
    }
}
