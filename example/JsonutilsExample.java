/*
 * Runs the module init on a fresh strand. It then turns the command-line arguments into either an
 * XML value, with an optional XmlOptions record, or a table of records. It passes that value to
 * fromXML or fromTable and prints the JSON text that comes back, or else the message of any
 * ErrorValue thrown on the way.
 */
import ballerina.jsonutils.$value$XmlOptions;
import ballerina.jsonutils.$value$_anonType_0;
import ballerina.jsonutils.___init;
import ballerina.jsonutils.jsonutils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.XMLValue;

/**
 * The host's part: runs the module init, then calls fromXML or fromTable and prints the result.
 * Usage: xml TEXT [ATTRIBUTE_PREFIX PRESERVE_NAMESPACES] | table COL,COL... CELL,CELL...
 */
public class JsonutilsExample {

    public static void main(String[] args) {
        Strand strand = new Strand();
        // This must run before either call and on the same strand; on a new strand it finds no
        // saved frame and just returns null.
        ___init.ballerina_jsonutils__init_(strand);
        try {
            Object result;
            if (args[0].equals("xml")) {
                MapValue options = null;
                if (args.length > 2) {
                    // $init fills in the record's defaults first, so the two puts below replace
                    // them.
                    options = new $value$XmlOptions<String, Object>(___init.$type$XmlOptions);
                    $value$XmlOptions.$init(strand, options);
                    options.put("attributePrefix", args[2]);
                    options.put("preserveNamespaces", Boolean.parseBoolean(args[3]));
                }
                result = jsonutils.fromXML(strand, new XMLValue(args[1]), true, options, options != null);
            } else {
                String[] columns = args[1].split(",");
                TableValue table = new TableValue();
                for (int i = 2; i < args.length; i++) {
                    String[] cells = args[i].split(",");
                    MapValue row = new $value$_anonType_0<String, Object>(___init.$type$_anonType_0);
                    $value$_anonType_0.$init(strand, row);
                    for (int c = 0; c < columns.length; c++) {
                        // Whole numbers become Long so that they print unquoted: "7" and "-3" go
                        // in as 7 and -3, while "7a" stays the string "7a".
                        row.put(columns[c], cells[c].matches("-?\\d+") ? (Object) Long.parseLong(cells[c]) : cells[c]);
                    }
                    table.add(row);
                }
                result = jsonutils.fromTable(strand, table, true);
            }
            System.out.println(result);
        } catch (ErrorValue e) {
            // Parse failures, cancellation and failed json casts all arrive here as ErrorValue, so
            // only their message is printed.
            System.out.println(e.getMessage());
        }
    }
}
