/*
 * Expression function "new" that turns an event-type name into an empty protobuf event wrapped in
 * a ServiceHolder. It recognises four names, one per event message type, and throws a
 * RuntimeException for anything else. The wrapper it returns is the form postEveEvent accepts.
 */
package chat.ui;

import com.google.protobuf.GeneratedMessageLite;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.proto.ClickEvent;
import com.kwai.sdk.eve.proto.PageEvent;
import com.kwai.sdk.eve.proto.PlayEvent;
import com.kwai.sdk.eve.proto.ShowEvent;

import app.expression.Function2;
import app.expression.FunctionContext;

import kotlin.jvm.internal.Intrinsics;

public final class NewEventFunction extends Function2 {
    public NewEventFunction(){
        super("new", 1);
    }

    @Override
    public Object invoke(FunctionContext context, Object receiver, Object args) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(context, receiver, args, this, NewEventFunction.class, "1");
        if (applyThreeRefs != PatchProxyResult.class) {
            return applyThreeRefs;
        }
        String eventName;
        // A receiver that is not a String becomes null, which skips the switch and ends in the
        // exception with "null" in the message.
        if (receiver instanceof String) {
            eventName = (String) receiver;
        } else {
            eventName = null;
        }
        if (eventName != null) {
            // Names are matched exactly and case-sensitively. "EVEPageEvent" builds a PageEvent,
            // and so on for Show, Play and Click.
            switch (eventName) {
                case "EVEPageEvent":
                    // build() on a fresh builder gives a message with every field at its default.
                    // Callers fill nothing in here.
                    GeneratedMessageLite messageLiteBuild5 = PageEvent.newBuilder().build();
                    Intrinsics.checkNotNullExpressionValue(messageLiteBuild5, "build(...)");
                    return new ServiceHolder(messageLiteBuild5);
                case "EVEShowEvent":
                    GeneratedMessageLite messageLiteBuild3 = ShowEvent.newBuilder().build();
                    Intrinsics.checkNotNullExpressionValue(messageLiteBuild3, "build(...)");
                    return new ServiceHolder(messageLiteBuild3);
                case "EVEPlayEvent":
                    GeneratedMessageLite messageLiteBuild4 = PlayEvent.newBuilder().build();
                    Intrinsics.checkNotNullExpressionValue(messageLiteBuild4, "build(...)");
                    return new ServiceHolder(messageLiteBuild4);
                case "EVEClickEvent":
                    GeneratedMessageLite messageLiteBuild2 = ClickEvent.newBuilder().build();
                    Intrinsics.checkNotNullExpressionValue(messageLiteBuild2, "build(...)");
                    return new ServiceHolder(messageLiteBuild2);
                default:
                    break;
            }
        }
        // Reached for any unknown name and for a non-String receiver.
        throw new RuntimeException("error event name for new instance : " + eventName);
    }
}
