package ballerina.jsonutils;

import org.ballerinalang.jvm.values.TableValue;

/**
 * Argument, result and state of fromTable, pushed when the extern call yields.
 */
public class fromTableFrame {
    public Object _0;
    public TableValue _1;
    public boolean _syn0;
    public int state;
}
