// Stand-in for the runtime's BType, which is not used here: only what the module calls.
package org.ballerinalang.jvm.types;

/**
 * A type, known by its name.
 */
public class BType {
    private final String typeName;

    public BType(String typeName) {
        this.typeName = typeName;
    }

    public String toString() {
        return typeName;
    }
}
