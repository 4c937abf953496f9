// Stand-in for the runtime's MapValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

import java.util.Map;

import org.ballerinalang.jvm.types.BType;

/**
 * A map or record. It extends the raw Map, so that records may override get and remove to return
 * Object.
 */
public interface MapValue<K, V> extends RefValue, Map {

    /**
     * The keys in order, field-backed record keys included.
     */
    Object[] getKeys();

    BType getType();
}
