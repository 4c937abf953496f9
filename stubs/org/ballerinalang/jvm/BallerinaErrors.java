// Stand-in for the runtime's BallerinaErrors, which is not used here: only what the module calls.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * The errors that the module throws.
 */
public class BallerinaErrors {

    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue("future is already cancelled");
    }

    /**
     * Says which Java throwable an extern call ended with, and its message.
     */
    public static ErrorValue createInteropError(Throwable throwable) {
        return new ErrorValue("interop error: " + throwable);
    }
}
