/*
 * Zero-argument expression function "timestampMs" that returns the current wall-clock time in
 * milliseconds as a boxed Long, ignoring its receiver and args.
 */
package chat.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.expression.Function2;
import app.expression.FunctionContext;

public final class TimestampMsFunction extends Function2 {
    public TimestampMsFunction(){
        super("timestampMs", 0);
    }

    @Override
    public Object invoke(FunctionContext context, Object receiver, Object args) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, receiver, args, this, TimestampMsFunction.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return applyThreeRefs;
        }
        return java.lang.System.currentTimeMillis();
    }
}
