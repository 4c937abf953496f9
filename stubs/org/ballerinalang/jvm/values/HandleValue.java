// Stand-in for the runtime's HandleValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

/**
 * Wraps a plain Java object. A handle is not json.
 */
public class HandleValue implements RefValue {
    private final Object value;

    public HandleValue(Object value) {
        this.value = value;
    }
}
