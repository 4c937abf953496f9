/*
 * Saved locals of jsonutils.fromXML: result, the XML value, both booleans, options and state.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.XMLValue;

public class fromXMLFrame {
    public Object _0;
    public XMLValue _1;
    public boolean _syn0;
    public MapValue _2;
    public boolean _syn1;
    public int state;
}
