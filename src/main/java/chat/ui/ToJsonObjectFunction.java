/*
 * Expression function "toJsonObject" that hands its receiver to JsonConverter.fromJson and returns
 * the result. Any Throwable thrown during the conversion becomes null.
 */
package chat.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.expression.Function2;
import app.expression.FunctionContext;
import app.json.JsonConverter;

public final class ToJsonObjectFunction extends Function2 {
    public ToJsonObjectFunction(){
        super("toJsonObject", 1);
    }

    @Override
    public Object invoke(FunctionContext context, Object receiver, Object args) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, receiver, args, this, ToJsonObjectFunction.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return applyThreeRefs;
        }
        try {
            // Only the receiver is converted. The args value is not used.
            return JsonConverter.fromJson(receiver);
        } catch (java.lang.Throwable unused) {
            return null;
        }
    }
}
