package ballerina.jsonutils;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;

/**
 * The module's start: its types, and the module init function that the host runs first.
 */
public class ___init {

    public static final BType $type$XmlOptions = new BType("XmlOptions");
    public static final BType $type$_anonType_0 = new BType("$anonType$0");
    public static final BType $type$_anonType_1 = new BType("$anonType$1");

    /**
     * The module has no variables to initialise. It only honours cancellation and returns null.
     */
    public static Object ballerina_jsonutils__init_(Strand strand) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_jsonutils__init_Frame frame = (ballerina_jsonutils__init_Frame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                result = null;
            case 1:
                return result;
            default:
                ballerina_jsonutils__init_Frame frame = new ballerina_jsonutils__init_Frame();
                frame._0 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return result;
        }
    }
}
