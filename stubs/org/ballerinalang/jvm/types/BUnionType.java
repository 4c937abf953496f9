// Stand-in for the runtime's BUnionType, which is not used here: only what the module calls.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A value belongs to a union when it belongs to any of its member types.
 */
public class BUnionType extends BType {
    private final List<BType> memberTypes;

    public BUnionType(BType[] memberTypes, int typeFlags) {
        super(Arrays.stream(memberTypes).map(BType::toString).collect(Collectors.joining("|")));
        this.memberTypes = Arrays.asList(memberTypes);
    }

    public List<BType> getMemberTypes() {
        return memberTypes;
    }
}
