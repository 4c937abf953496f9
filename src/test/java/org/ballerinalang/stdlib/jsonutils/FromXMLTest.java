/*
 * Converts one book element under the default options and under a given XmlOptions record, and
 * checks that null XML comes back as an error.
 */
package org.ballerinalang.stdlib.jsonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ballerina.jsonutils.$value$XmlOptions;
import ballerina.jsonutils.___init;
import ballerina.jsonutils.jsonutils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.Test;

public class FromXMLTest {

    private final Strand strand = new Strand();
    /**
     * Each part tests one rule: the comment is dropped, the two authors become an array, the empty
     * note becomes "", and the text " 1815 " is trimmed into "#content".
     */
    private final XMLValue book = new XMLValue("<book id=\"7\" xmlns:dc=\"urn:dc\"><!-- kept out -->"
            + "<dc:title>Emma</dc:title><author>Austen</author><author>Smith</author><note/> 1815 </book>");

    @Test
    public void defaultOptions() {
        // With the defaults of "@" and true, qualified names stay as written, and the xmlns:dc
        // declaration is kept as an attribute.
        assertEquals("{\"book\":{\"@id\":\"7\",\"@xmlns:dc\":\"urn:dc\",\"dc:title\":\"Emma\","
                        + "\"author\":[\"Austen\",\"Smith\"],\"note\":\"\",\"#content\":\"1815\"}}",
                jsonutils.fromXML(strand, book, true, null, false).toString());
    }

    @Test
    public void givenOptions() {
        MapValue options = new $value$XmlOptions<String, Object>(___init.$type$XmlOptions);
        $value$XmlOptions.$init(strand, options);
        options.put("attributePrefix", "_");
        options.put("preserveNamespaces", false);
        // With preserveNamespaces false, dc:title becomes title, and the namespace declaration is
        // left out.
        assertEquals("{\"book\":{\"_id\":\"7\",\"title\":\"Emma\","
                        + "\"author\":[\"Austen\",\"Smith\"],\"note\":\"\",\"#content\":\"1815\"}}",
                jsonutils.fromXML(strand, book, true, options, true).toString());
    }

    @Test
    public void nullXmlIsAnInteropError() {
        // Reading the items of a null XML value throws a NullPointerException, which must surface
        // as an ErrorValue whose message names it.
        ErrorValue error = assertThrows(ErrorValue.class, () -> jsonutils.fromXML(strand, null, true, null, false));
        assertTrue(error.getMessage(), error.getMessage().contains("NullPointerException"));
    }
}
