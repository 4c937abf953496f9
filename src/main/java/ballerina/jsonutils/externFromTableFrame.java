package ballerina.jsonutils;

import org.ballerinalang.jvm.values.TableValue;

/**
 * Keeps the copied table and the raw extern result as well, so a resume skips the copy.
 */
public class externFromTableFrame {
    public Object _0;
    public TableValue _1;
    public boolean _syn0;
    public TableValue $_param_jobject_var0_$;
    public Object $_ret_jobject_var_$;
    public int state;
}
