// Stand-in for the runtime's MapValueImpl, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.ballerinalang.jvm.types.BType;

/**
 * A map in insertion order. It extends the raw LinkedHashMap, since records override get and
 * remove to return Object. Every put goes through putValue, which records override to keep their
 * fields.
 */
public class MapValueImpl<K, V> extends LinkedHashMap implements MapValue<K, V> {
    private final BType type;

    public MapValueImpl(BType type) {
        this.type = type;
    }

    public Object put(Object key, Object value) {
        return putValue(key, value);
    }

    protected Object putValue(Object key, Object value) {
        return super.put(key, value);
    }

    public Object[] getKeys() {
        return keySet().toArray();
    }

    public BType getType() {
        return type;
    }

    /**
     * The map as JSON text.
     */
    public String toString() {
        return ((Set<Map.Entry<?, ?>>) entrySet()).stream()
                .map(entry -> toJSONString(entry.getKey()) + ":" + toJSONString(entry.getValue()))
                .collect(Collectors.joining(",", "{", "}"));
    }

    static String toJSONString(Object value) {
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
        }
        return String.valueOf(value);
    }
}
