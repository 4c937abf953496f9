// Stand-in for the runtime's SimpleValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

/**
 * A runtime value of a simple type, passed on as it is by an extern call.
 */
public interface SimpleValue {
}
