/*
 * Expression function "getPage", declared with one argument, returns the page2 field of a receiver
 * that must be a ClientEvent.UrlPackage. Every other receiver, null included, ends in an
 * IllegalArgumentException.
 */
package chat.ui;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.expression.Function2;
import app.expression.FunctionContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nLogEventConvertor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LogEventConvertor.kt\ncom/kuaishou/eve/kit/api/logSDK/LogEventConvertor$init$tt$1$7\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,149:1\n1#2:150\n*E\n"})
public final class GetPageFunction extends Function2 {
    public GetPageFunction(){
        super("getPage", 1);
    }

    @Override
    public Object invoke(FunctionContext context, Object receiver, Object args) {
        // A non-sentinel PatchProxy result is returned directly and replaces the lookup below.
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, receiver, args, this, GetPageFunction.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return applyThreeRefs;
        }
        if (receiver instanceof ClientEvent.UrlPackage) {
            String page = ((ClientEvent.UrlPackage) receiver).page2;
            // A null page2 makes this check throw instead of returning null.
            Intrinsics.checkNotNullExpressionValue(page, "page2");
            return page;
        }
        throw new IllegalArgumentException("getPage arg must be urlPackage".toString());
    }
}
