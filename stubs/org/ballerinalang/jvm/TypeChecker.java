// Stand-in for the runtime's TypeChecker, which is not used here: only what the module calls.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Checks values against the types json and error and unions of them.
 */
public class TypeChecker {

    /**
     * Returns the value when it belongs to the type, else throws an ErrorValue.
     */
    public static Object checkCast(Object value, BType type) {
        if (checkIsType(value, type)) {
            return value;
        }
        String valueType = value instanceof MapValue ? ((MapValue) value).getType().toString()
                : value.getClass().getSimpleName();
        throw new ErrorValue("incompatible types: '" + valueType + "' cannot be cast to '" + type + "'");
    }

    private static boolean checkIsType(Object value, BType type) {
        if (type instanceof BUnionType) {
            return ((BUnionType) type).getMemberTypes().stream().anyMatch(member -> checkIsType(value, member));
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        return type == BTypes.typeJSON && isJSON(value);
    }

    private static boolean isJSON(Object value) {
        if (value instanceof MapValue) {
            return ((MapValue<?, ?>) value).values().stream().allMatch(TypeChecker::isJSON);
        }
        if (value instanceof ArrayValue) {
            return ((ArrayValue) value).stream().allMatch(TypeChecker::isJSON);
        }
        return value == null || value instanceof String || value instanceof Number || value instanceof Boolean;
    }
}
