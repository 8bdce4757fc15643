/*
 * Expression function "postEveEvent" that takes a ServiceHolder and first passes its message to
 * LogEventConvertor for page tracking. It then queues two posters for the same message on
 * EventWrapper's pending delegate and writes a debug log. It returns 0, and any other receiver
 * throws IllegalArgumentException.
 */
package chat.ui;

import com.google.protobuf.GeneratedMessageLite;
import com.kuaishou.eve.kit.api.init.Op;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import monitor.DebugLogger;
import eve.kit.wrapper.EventWrapper;
import eve.kit.wrapper.LiteFEventPoster;
import eve.kit.wrapper.LiteGEventPoster;
import eve.kit.wrapper.PendingInstanceDelegate;

import app.expression.Function2;
import app.expression.FunctionContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nLogEventConvertor.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LogEventConvertor.kt\ncom/kuaishou/eve/kit/api/logSDK/LogEventConvertor$init$tt$1$5\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,149:1\n1#2:150\n*E\n"})
public final class PostEveEventFunction extends Function2 {
    public PostEveEventFunction(){
        super("postEveEvent", 1);
    }

    @Override
    public Object invoke(FunctionContext context, Object receiver, Object args) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, receiver, args, this, PostEveEventFunction.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return applyThreeRefs;
        }
        if (!(receiver instanceof ServiceHolder)) {
            throw new IllegalArgumentException("postEveEvent arg must be eve event".toString());
        }
        // Runs before queuing, so pageEventNames and the current page names already reflect this
        // event when the posters run.
        LogEventConvertor.instance.onEventConverted(((ServiceHolder) receiver).getLite());
        // Direct post of the event to the event wrapper's pending queue
        EventWrapper eventWrapper = EventWrapper.instance;
        GeneratedMessageLite lite = ((ServiceHolder) receiver).getLite();
        // Runs the EventWrapper work inline under EventWrapper's own PatchProxy id. When a patch
        // handles it, neither poster is queued, but the log line below is still written.
        if (!PatchProxy.applyVoidOneRefs(lite, eventWrapper, EventWrapper.class, "24")) {
            Intrinsics.checkNotNullParameter(lite, "data");
            PendingInstanceDelegate pendingDelegate = EventWrapper.pendingDelegate;
            // The same message goes to two posters, each queued with its own Op value and tag. The
            // second uses DISCARD_NOT_READY and an empty tag.
            pendingDelegate.execute(Op.POSITIVE, "save-feature-center-event", new LiteFEventPoster(lite));
            pendingDelegate.execute(Op.DISCARD_NOT_READY, "", new LiteGEventPoster(lite));
        }
        DebugLogger.instance.log("LogEventConvertor directPostEveEvent : " + ((ServiceHolder) receiver).getLite());
        return 0;
    }
}
