// Stand-in for the runtime's ArrayValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;
import java.util.stream.Collectors;

/**
 * A JSON array: its members in order.
 */
public class ArrayValue extends ArrayList<Object> implements RefValue {

    /**
     * The array as JSON text.
     */
    public String toString() {
        return stream().map(MapValueImpl::toJSONString).collect(Collectors.joining(",", "[", "]"));
    }
}
