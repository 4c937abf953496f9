/*
 * Plain holder of a public int state and one public Object field.
 */
package ballerina.jsonutils;

public class ballerina_jsonutils__init_Frame {
    public Object _0;
    public int state;
}
