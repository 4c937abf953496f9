// Stand-in for the runtime's RefValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

/**
 * A value that an extern call passes on as it is, without wrapping it as a handle.
 */
public interface RefValue {
}
