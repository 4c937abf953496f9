package org.ballerinalang.stdlib.jsonutils;

import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.TableValue;

/**
 * Turns a table into a JSON array with one object a row.
 */
public class FromTable {

    /**
     * Each object holds the row's keys in the row's order, with the row's values as they are.
     */
    public static Object fromTable(TableValue table) {
        ArrayValue json = new ArrayValue();
        for (MapValue row : table) {
            MapValue object = new MapValueImpl<String, Object>(BTypes.typeJSON);
            for (Object key : row.getKeys()) {
                object.put(key, row.get(key));
            }
            json.add(object);
        }
        return json;
    }
}
