// Stand-in for the runtime's MapUtils, which is not used here: only what the module calls.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Stores into maps and records.
 */
public class MapUtils {

    /**
     * Goes through put, so a record keeps a field-backed key in its field.
     */
    public static void handleMapStore(MapValue mapValue, String fieldName, Object value) {
        mapValue.put(fieldName, value);
    }
}
