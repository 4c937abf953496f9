/*
 * Checks fromTable on tables of two-column records. Rows must become JSON objects in table order,
 * and a cell that is not JSON must fail the result's json cast.
 */
package org.ballerinalang.stdlib.jsonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Date;

import ballerina.jsonutils.$value$_anonType_0;
import ballerina.jsonutils.___init;
import ballerina.jsonutils.jsonutils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;
import org.junit.Test;

public class FromTableTest {

    private final Strand strand = new Strand();

    private MapValue row(Object id, Object name) {
        MapValue row = new $value$_anonType_0<String, Object>(___init.$type$_anonType_0);
        $value$_anonType_0.$init(strand, row);
        row.put("id", id);
        row.put("name", name);
        return row;
    }

    @Test
    public void rowsBecomeObjects() {
        TableValue table = new TableValue();
        table.add(row(1L, "Mary"));
        table.add(row(2L, "John"));
        // Keys keep the order the row was filled in, Long ids print bare and names print quoted.
        assertEquals("[{\"id\":1,\"name\":\"Mary\"},{\"id\":2,\"name\":\"John\"}]",
                jsonutils.fromTable(strand, table, true).toString());
    }

    @Test
    public void cellThatIsNotJsonFailsTheCast() {
        TableValue table = new TableValue();
        // Rows are copied cell by cell, so the Date reaches the array unchanged. It is none of
        // map, array, string, number, boolean or null, so the cast fails. Since the array is not a
        // MapValue, the message names its class, ArrayValue.
        table.add(row(1L, new Date()));
        assertEquals("incompatible types: 'ArrayValue' cannot be cast to 'json'",
                assertThrows(ErrorValue.class, () -> jsonutils.fromTable(strand, table, true)).getMessage());
    }
}
