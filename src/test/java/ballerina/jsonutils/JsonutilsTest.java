/*
 * Drives the module's entry points on one strand. A yielding call must suspend and then resume
 * with the value a scheduler would deliver. Every entry point must refuse a cancelled strand. An
 * XmlOptions record must keep its two fields through puts, removals and clears.
 */
package ballerina.jsonutils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class JsonutilsTest {

    private final Strand strand = new Strand();

    /**
     * Runs the call with the strand yielding, then again as the resume that takes the value
     * delivered while blocked.
     */
    private void assertResumes(Object delivered, java.util.function.Supplier<Object> call) {
        // With yield set, the call suspends: it returns null and leaves two saved frames on the
        // strand.
        strand.yield = true;
        assertNull(call.get());
        assertEquals(2, strand.resumeIndex);
        strand.yield = false;
        // The resume pass reads the delivered returnValue because blockedOnExtern is set. The call
        // must return that value unchanged and pop both frames, which brings resumeIndex back to
        // 0.
        strand.blockedOnExtern = true;
        strand.returnValue = delivered;
        assertEquals(delivered, call.get());
        assertEquals(0, strand.resumeIndex);
    }

    @Test
    public void suspendedCallsResume() {
        ___init.ballerina_jsonutils__init_(strand);
        XMLValue xml = new XMLValue("<a/>");
        assertResumes("text", () -> jsonutils.fromXML(strand, xml, true, null, false));
        TableValue table = new TableValue();
        // The delivered value comes back as it is, so 42L is what fromTable returns here, just as
        // the string was for fromXML.
        assertResumes(42L, () -> jsonutils.fromTable(strand, table, true));
    }

    @Test
    public void cancelledStrandThrows() {
        // Each of the five calls, the module init included, must throw the cancelled-future error,
        // even on an empty table.
        strand.cancel = true;
        XMLValue xml = new XMLValue("<a/>");
        for (ThrowingRunnable call : new ThrowingRunnable[] {
                () -> ___init.ballerina_jsonutils__init_(strand),
                () -> jsonutils.fromXML(strand, xml, true, null, false),
                () -> jsonutils.externFromXML(strand, xml, true, null, false),
                () -> jsonutils.fromTable(strand, new TableValue(), true),
                () -> jsonutils.externFromTable(strand, new TableValue(), true)}) {
            assertEquals("future is already cancelled", assertThrows(ErrorValue.class, call).getMessage());
        }
    }

    @Test
    public void xmlOptionsKeepsItsFields() {
        MapValue options = new $value$XmlOptions<String, Object>(___init.$type$XmlOptions);
        $value$XmlOptions.$init(strand, options);
        // A key outside the record's fields is accepted and is listed after the two fields.
        options.put("extra", 1L);
        assertEquals("@", options.get("attributePrefix"));
        assertEquals(true, options.get("preserveNamespaces"));
        assertArrayEquals(new Object[] {"attributePrefix", "preserveNamespaces", "extra"}, options.getKeys());
        assertEquals(3, options.size());
        assertTrue(options.containsKey("attributePrefix") && options.containsKey("preserveNamespaces"));
        // Neither the fields nor the extra key can be removed: remove and clear both throw.
        assertThrows(UnsupportedOperationException.class, () -> options.remove("extra"));
        assertThrows(UnsupportedOperationException.class, options::clear);
        // A null boolean is refused, and the field keeps its value of true.
        assertThrows(NullPointerException.class, () -> options.put("preserveNamespaces", null));
        assertEquals(true, options.get("preserveNamespaces"));
    }
}
