// Stand-in for the runtime's BTypes, which is not used here: only what the module calls.
package org.ballerinalang.jvm.types;

/**
 * The built-in types that TypeChecker knows.
 */
public class BTypes {
    public static final BType typeJSON = new BType("json");
    public static final BType typeError = new BType("error");
}
