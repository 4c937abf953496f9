/*
 * Open record map with no fields of its own: every lookup, store, listing and count is passed to
 * the inherited MapValueImpl storage, and clear and remove are rejected. $anonType$1__init_ is its
 * initialiser, reached through $init. It stores nothing and returns null, and it first pops an
 * $anonType$1__init_Frame when the strand is resuming.
 */
package ballerina.jsonutils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class $value$_anonType_1<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {

    /**
     * When strand.resumeIndex is above zero, the frame on top of strand.frames must be an
     * $anonType$1__init_Frame or the cast throws ClassCastException. States 0 to 3 return null.
     * Any other saved state pushes a fresh frame carrying the same result, self and state.
     */
    public static Object $anonType$1__init_(Strand strand, MapValue self) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $anonType$1__init_Frame frame = ($anonType$1__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            self = frame.$_self;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
                return result;
            case 2:
                return result;
            case 3:
                return result;
            default:
                $anonType$1__init_Frame frame = new $anonType$1__init_Frame();
                frame._1 = result;
                frame.$_self = self;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }

    public Object get(Object key) {
        // A null key still makes the string switch throw NullPointerException despite the lone
        // default branch, and a non-String key fails the cast.
        String fieldName = (String) key;
        switch (fieldName) {
            default:
                return super.get(fieldName);
        }
    }

    protected Object putValue(Object key, Object value) {
        String fieldName = (String) key;
        switch (fieldName) {
            default:
                return super.putValue(fieldName, value);
        }
    }

    public Set entrySet() {
        // Builds a new set from the inherited entries, so adding to or removing from the returned
        // set leaves the map unchanged.
        Set entrySet = new LinkedHashSet();

        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    public boolean containsKey(Object key) {
        String fieldName = (String) key;
        switch (fieldName) {
            default:
                return super.containsKey(key);
        }
    }

    public Collection values() {
        List values = new ArrayList();

        values.addAll(super.values());
        return values;
    }

    public int size() {
        int size = super.size();

        return size;
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public Object[] getKeys() {
        Set keys = new LinkedHashSet();

        keys.addAll(super.keySet());
        return keys.toArray(new String[keys.size()]);
    }

    public $value$_anonType_1(BType type) {
        super(type);
    }

    public static void $init(Strand strand, MapValue self) {
        $anonType$1__init_(strand, self);
    }

}
