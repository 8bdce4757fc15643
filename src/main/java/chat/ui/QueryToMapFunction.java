/*
 * Expression function "queryToMap" that parses an "a=1&b=2" style String into a key-value map with
 * Guava's Splitter. For non-String receivers and for any parse failure it returns null.
 */
package chat.ui;

import com.google.common.base.Splitter;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.expression.Function2;
import app.expression.FunctionContext;

public final class QueryToMapFunction extends Function2 {
    public QueryToMapFunction(){
        super("queryToMap", 1);
    }

    @Override
    public Object invoke(FunctionContext context, Object receiver, Object args) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, receiver, args, this, QueryToMapFunction.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return applyThreeRefs;
        }
        try {
            if (receiver instanceof String) {
                // "a=1&b=2" gives {a=1, b=2} in input order. An entry without "=" or a repeated
                // key makes Guava throw, which the catch below turns into null.
                return Splitter.on("&").withKeyValueSeparator(Splitter.on("=")).split((java.lang.CharSequence) receiver);
            }
            return null;
        } catch (java.lang.Throwable unused) {
            // Catches Throwable, so errors as well as exceptions become null.
            return null;
        }
    }
}
