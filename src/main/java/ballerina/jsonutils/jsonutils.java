/*
 * Connects two conversions, XML to json and table to json, to the Java helpers FromXML.fromXML and
 * FromTable.fromTable, running each on a Strand that may yield partway through. Each public entry,
 * fromXML and fromTable, calls its extern counterpart, which copies the arguments, invokes the
 * helper and casts the result. Every method follows the same resumable shape: it throws if the
 * strand is cancelled, pops its own frame when strand.resumeIndex is above zero, and continues at
 * the saved state. On a yield it pushes a frame holding its locals and state. An outer method
 * pushes only after its callee has pushed, so a resume pops the outer frame first, and the callee
 * then pops its own.
 */
package ballerina.jsonutils;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.HandleValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.RefValue;
import org.ballerinalang.jvm.values.SimpleValue;
import org.ballerinalang.jvm.values.TableValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.stdlib.jsonutils.FromTable;
import org.ballerinalang.stdlib.jsonutils.FromXML;

public class jsonutils {

    /**
     * Converts x to json or error and builds default XmlOptions when useDefaultOptions arrives
     * false. Trace with false: state 0 turns it true, and state 1 builds and initialises a
     * $value$XmlOptions and makes it the options. externFromXML is then called with true, which it
     * negates to false, so it keeps those options and does not build a second set.
     */
    public static Object fromXML(Strand strand, XMLValue x, boolean flag, MapValue options, boolean useDefaultOptions) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            fromXMLFrame frame = (fromXMLFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            flag = frame._syn0;
            options = frame._2;
            useDefaultOptions = frame._syn1;
            state = frame.state;
        }
        loop:
        while (true) {
            switch (state) {
                case 0:
                    // the flag arrives as "options given"; from here on it means "defaults needed"
                    useDefaultOptions = !useDefaultOptions;
                case 1:
                    if (useDefaultOptions) {
                        $value$XmlOptions xmlOptions = new $value$XmlOptions<String, String>(
                                ___init.$type$XmlOptions);
                        $value$XmlOptions.$init(strand, xmlOptions);
                        options = xmlOptions;
                    }
                case 2:
                case 3:
                case 4:
                    // Set before the call so a yield saves state 4, and a resume calls
                    // externFromXML again, which then pops its own frame.
                    state = 4;
                    result = externFromXML(strand, x, true, options, true);
                    if (strand.isYielded()) {
                        break loop;
                    }
                    return result;
                case 5:
                    return result;
                case 6:
                    return result;
                case 7:
                    return result;
            }
            break loop;
        }
        // Reached only by breaking out of the loop, on a yield or on a state the switch does not
        // list; by then the callee's frame is already pushed, so this one sits above it.
        fromXMLFrame frame = new fromXMLFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = flag;
        frame._2 = options;
        frame._syn1 = useDefaultOptions;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Converts x with FromXML.fromXML and casts the outcome to json|error. A Throwable that is not
     * an ErrorValue, from the cast or the call, is rethrown as an interop error.
     */
    public static Object externFromXML(Strand strand, XMLValue x, boolean flag, MapValue options, boolean useDefaultOptions) {
        if (strand.cancel) { throw BallerinaErrors.createCancelledFutureError(); }
        // Copies of the arguments and the raw helper result, declared before the resume block so
        // that block can refill them from the frame.
        XMLValue xmlValue = null;
        MapValue mapValue = null;
        Object fromXmlResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externFromXMLFrame frame = (externFromXMLFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            x = frame._1;
            flag = frame._syn0;
            options = frame._2;
            useDefaultOptions = frame._syn1;
            xmlValue = frame.$_param_jobject_var0_$;
            mapValue = frame.$_param_jobject_var1_$;
            fromXmlResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        loop: while (true) {
            switch (state) {
                case 0:
                    // the flag arrives as "options given"; from here on it means "defaults needed"
                    useDefaultOptions = !useDefaultOptions;
                case 1:
                    // True only when the caller passed false; fromXML passes true, so on that path
                    // options stay as given.
                    if (useDefaultOptions) {
                        $value$XmlOptions xmlOptions = new $value$XmlOptions<String, String>(
                                ___init.$type$XmlOptions);
                        $value$XmlOptions.$init(strand, xmlOptions);
                        options = xmlOptions;
                    }
                case 2:
                // The arguments are copied once. A resume at state 4 takes the copies from the
                // frame instead.
                case 3:
                    try {
                        xmlValue = x;
                        mapValue = options;
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 4:
                    try {
                        // Recorded before the helper runs, so a yield inside it saves state 4
                        // together with the copied arguments.
                        state = 4;
                        // a resumed call takes the value delivered while blocked
                        if (strand.isBlockedOnExtern()) {
                            // Cleared before the value is used, so a later entry calls
                            // FromXML.fromXML again and does not reuse strand.returnValue.
                            strand.blockedOnExtern = false;
                            fromXmlResult = strand.returnValue;
                        } else {
                            fromXmlResult = FromXML.fromXML(xmlValue, mapValue);
                        }
                        // On a yield the value is neither wrapped nor cast; both happen after the
                        // resume, when the delivered value is read back.
                        if (strand.isYielded()) { break loop; }
                        Object payload = fromXmlResult;
                        // plain Java objects other than strings are passed on as handles
                        if (!(payload instanceof ErrorValue) && !(payload instanceof Number)
                                && !(payload instanceof Boolean) && !(payload instanceof SimpleValue)
                                && !(payload instanceof String)
                                && payload != null && !(payload instanceof RefValue)) {
                            payload = new HandleValue(payload);
                        }
                        // The target is the union of json and error, so an ErrorValue from the
                        // helper matches the type as well as json. For example, a String reaches
                        // the cast unwrapped, while any other plain Java object arrives as a
                        // HandleValue.
                        result = TypeChecker.checkCast(payload,
                                                       new BUnionType(new BType[] {
                                                               BTypes.typeJSON,
                                                               BTypes.typeError
                                                       }, 5));
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 5:
                    return result;
                case 6:
                    return result;
            }
            break loop;
        }
        externFromXMLFrame frame = new externFromXMLFrame();
        frame._0 = result;
        frame._1 = x;
        frame._syn0 = flag;
        frame._2 = options;
        frame._syn1 = useDefaultOptions;
        frame.$_param_jobject_var0_$ = xmlValue;
        frame.$_param_jobject_var1_$ = mapValue;
        frame.$_ret_jobject_var_$ = fromXmlResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Converts tbl to json by delegating to externFromTable with the flag set to true; it has no
     * options step, so the first entry goes straight to the call.
     */
    public static Object fromTable(Strand strand, TableValue tbl, boolean flag) {
        if (strand.cancel) { throw BallerinaErrors.createCancelledFutureError(); }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            fromTableFrame frame = (fromTableFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            tbl = frame._1;
            flag = frame._syn0;
            state = frame.state;
        }
        loop: while (true) {
            switch (state) {
                case 0:
                case 1:
                    // Saved as 1 so a frame pushed after a yield resumes at this call, where
                    // externFromTable pops its own frame in turn.
                    state = 1;
                    result = externFromTable(strand, tbl, true);
                    if (strand.isYielded()) { break loop; }
                // Without a yield the result falls through to this return.
                case 2:
                    return result;
                case 3:
                    return result;
                case 4:
                    return result;
            }
            break loop;
        }
        fromTableFrame frame = new fromTableFrame();
        frame._0 = result;
        frame._1 = tbl;
        frame._syn0 = flag;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Same pattern as externFromXML with one argument: copy tbl, then call FromTable.fromTable or
     * take the value delivered while blocked, then cast the result. Unlike the XML path, the raw
     * result is not wrapped in a HandleValue first, and the target type is json alone, with no
     * error in it.
     */
    public static Object externFromTable(Strand strand, TableValue tbl, boolean flag) {
        if (strand.cancel) { throw BallerinaErrors.createCancelledFutureError(); }
        TableValue table = null;
        Object fromTableResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            externFromTableFrame frame = (externFromTableFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            tbl = frame._1;
            flag = frame._syn0;
            table = frame.$_param_jobject_var0_$;
            fromTableResult = frame.$_ret_jobject_var_$;
            state = frame.state;
        }
        loop: while (true) {
            switch (state) {
                case 0:
                    try {
                        // Runs only in state 0. A resume at state 1 takes the copied table from
                        // the frame.
                        table = tbl;
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 1:
                    try {
                        // Stored first so a yield inside FromTable.fromTable saves state 1 along
                        // with the copied table.
                        state = 1;
                        // a resumed call takes the value delivered while blocked
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            fromTableResult = strand.returnValue;
                        } else {
                            fromTableResult = FromTable.fromTable(table);
                        }
                        if (strand.isYielded()) { break loop; }
                        // Reached only when the strand did not yield; after a yield, result stays
                        // unset and the raw value waits in the frame.
                        result = TypeChecker.checkCast(fromTableResult, BTypes.typeJSON);
                    } catch (ErrorValue err) {
                        throw err;
                    } catch (Throwable t) {
                        throw BallerinaErrors.createInteropError(t);
                    }
                case 2:
                    return result;
                case 3:
                    return result;
            }
            break loop;
        }
        // Holds the argument, its copy, the raw helper result and state 1, so a resume lands back
        // at the helper call.
        externFromTableFrame frame = new externFromTableFrame();
        frame._0 = result;
        frame._1 = tbl;
        frame._syn0 = flag;
        frame.$_param_jobject_var0_$ = table;
        frame.$_ret_jobject_var_$ = fromTableResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
