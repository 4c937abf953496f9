/*
 * Record map for XML conversion options with two keys, attributePrefix and preserveNamespaces,
 * kept in Java fields, while any other key goes to the inherited MapValueImpl storage. get,
 * putValue and containsKey send those two names to the fields and every other key to super.
 * entrySet, values and getKeys list the two fields first and the inherited entries after them, and
 * size adds two for them. XmlOptions__init_ stores the defaults "@" and true through
 * MapUtils.handleMapStore and is reached through $init after construction. Keys cannot be removed
 * or cleared.
 */
package ballerina.jsonutils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$XmlOptions<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * Null and false until the init stores its defaults, yet get already returns these values and
     * containsKey reports both keys before then.
     */
    String attributePrefix;
    boolean preserveNamespaces;

    /**
     * Pops an XmlOptions__init_Frame when strand.resumeIndex is above zero and takes result, self
     * and state from it. State 0 stores the defaults and falls through to return null. A saved
     * state outside 0 to 3 pushes a new frame with the same values.
     */
    public static Object XmlOptions__init_(Strand
            strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            XmlOptions__init_Frame frame = (XmlOptions__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // <init of XmlOptions>
                MapUtils.handleMapStore(self, "attributePrefix", "@");
                MapUtils.handleMapStore(self, "preserveNamespaces", true);
                // </init of XmlOptions>
                result = null;
            case 1:
                return result;
            case 2:
                return result;
            case 3:
                return result;
            default:
                XmlOptions__init_Frame frame = new XmlOptions__init_Frame();
                frame._1 = result;
                frame.$_self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    public Object get(Object key) {
        // A key that is not a String throws ClassCastException here, and a null key makes the
        // string switch throw NullPointerException.
        String fieldName = (String) key;
        switch (fieldName) {
            case "attributePrefix":
                return attributePrefix;
            case "preserveNamespaces":
                return preserveNamespaces;
            default:
                return super.get(fieldName);
        }
    }

    protected Object putValue(Object key, Object value) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "attributePrefix":
                String oldVal_attributePrefix = this.attributePrefix;
                this.attributePrefix = (String) value;
                return oldVal_attributePrefix;
            case "preserveNamespaces":
                // Boxed so the caller gets the previous value as an Object; a null value makes the
                // unboxing on the next line throw NullPointerException.
                Boolean oldVal_preserveNamespaces = preserveNamespaces;
                preserveNamespaces = (Boolean) value;
                return oldVal_preserveNamespaces;
            default:
                return super.putValue(fieldName, value);
        }
    }

    public Set entrySet() {
        Set entrySet = new LinkedHashSet();

        entrySet.add(new AbstractMap.SimpleEntry("attributePrefix", attributePrefix));
        entrySet.add(new AbstractMap.SimpleEntry("preserveNamespaces", preserveNamespaces));

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            case "attributePrefix":
                return true;
            case "preserveNamespaces":
                return true;
            default:
                return super.containsKey(key);
        }
    }

    public Collection values() {
        List values = new ArrayList();

        values.add(attributePrefix);
        values.add(preserveNamespaces);

        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();
        // The two fields are not handed to super.putValue, so the inherited count lacks them; with
        // one extra key stored, size gives 1 + 2 = 3.
        size += 2;

        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object[] getKeys() {
        // The LinkedHashSet keeps the field names first and drops a repeat if the inherited key
        // set also holds one.
        Set keys = new LinkedHashSet();

        keys.add("attributePrefix");
        keys.add("preserveNamespaces");

        keys.addAll(super.keySet());
        return keys.toArray(new String[keys.size()]);
    }

    public $value$XmlOptions(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        XmlOptions__init_(strand, self);
    }

}
