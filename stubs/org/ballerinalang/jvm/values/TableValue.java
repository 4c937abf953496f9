// Stand-in for the runtime's TableValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;

/**
 * A table: the rows that the host adds, in order.
 */
public class TableValue extends ArrayList<MapValue> implements RefValue {
}
