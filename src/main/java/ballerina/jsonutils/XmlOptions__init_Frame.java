/*
 * Holds the saved result, record and resume state for XmlOptions__init_.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.values.MapValue;

public class XmlOptions__init_Frame {
    public Object _1;
    public MapValue $_self;
    public int state;
}
