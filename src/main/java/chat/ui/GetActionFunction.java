/*
 * Expression function "getAction", declared with one argument, reads the action2 field of a
 * receiver that must be a ClientEvent.ElementPackage. Any other receiver, null included, ends in
 * an IllegalArgumentException, and the args value is never read.
 */
package chat.ui;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.expression.Function2;
import app.expression.FunctionContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nLogEventConvertor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LogEventConvertor.kt\ncom/kuaishou/eve/kit/api/logSDK/LogEventConvertor$init$tt$1$6\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,149:1\n1#2:150\n*E\n"})
public final class GetActionFunction extends Function2 {
    public GetActionFunction(){
        super("getAction", 1);
    }

    @Override
    public Object invoke(FunctionContext context, Object receiver, Object args) {
        // Any value from PatchProxy other than the PatchProxyResult.class sentinel is returned in
        // place of the whole body, so the type check below is skipped in that case.
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, receiver, args, this, GetActionFunction.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return applyThreeRefs;
        }
        if (receiver instanceof ClientEvent.ElementPackage) {
            String action = ((ClientEvent.ElementPackage) receiver).action2;
            // A null action2 makes this Kotlin check throw, so callers never get null back from
            // this function.
            Intrinsics.checkNotNullExpressionValue(action, "action2");
            return action;
        }
        throw new IllegalArgumentException("getAction arg must be elementPackage".toString());
    }
}
