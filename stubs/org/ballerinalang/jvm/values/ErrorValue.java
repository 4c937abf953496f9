// Stand-in for the runtime's ErrorValue, which is not used here: only what the module calls.
package org.ballerinalang.jvm.values;

/**
 * An error, both as a value and as what is thrown.
 */
public class ErrorValue extends RuntimeException implements RefValue {

    public ErrorValue(String message) {
        super(message);
    }
}
