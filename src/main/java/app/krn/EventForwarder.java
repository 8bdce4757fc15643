/*
 * Bridges native event sending to JavaScript and manages the listener records kept in
 * EventDispatcher2. send turns the payload into a string and delivers it on two paths: through
 * KrnManager.emitEventToJs, and to the records registered for that event type. addListener stores
 * weak references to the Context and CatalystInstance, together with the type and listener name
 * taken from BridgeParams. removeListener deletes records through MatchFilter or
 * InstanceTypeFilter.
 */
package app.krn;

import android.content.Context;

import com.facebook.react.bridge.CatalystInstance;
import com.kuaishou.krn.KrnManager;
import com.kwai.robust.PatchProxy;

import java.lang.ref.WeakReference;

import app.bridge.BridgeParams;
import app.events.EventListener2;
import app.events.EventSender;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class EventForwarder implements EventSender, EventListener2 {

    @Override
    public void send(@Nullable String eventName, @Nullable Object data) {
        if (PatchProxy.applyVoidTwoRefs(eventName, data, this, EventForwarder.class, "1")) {
            return;
        }

        // A null or empty event name is ignored, so nothing is emitted on either path.
        if (eventName == null || eventName.length() == 0) {
            return;
        }
        // String data passes through unchanged. Any other non-null value becomes its Gson JSON
        // text; for example, a Map holding a=1 becomes {"a":1}. Null becomes an empty string.
        String jsonData;
        if (data instanceof String) {
            jsonData = (String) data;
        } else if (data != null) {
            jsonData = KrnManager.getInstance().getCommonParams().getGson().toJson(data);
            Intrinsics.checkNotNullExpressionValue(jsonData, "get().commonParams.gson.toJson(data)");
        } else {
            jsonData = "";
        }
        KrnManager.getInstance().emitEventToJs(eventName, jsonData);
        EventDispatcher2.INSTANCE.sendEvent(eventName, jsonData);
    }

    @Override
    public void addListener(Context context, CatalystInstance instance, BridgeParams params) {
        // Every call adds a new record, even for an identical registration, because records
        // compare by identity.
        EventDispatcher2.listeners.add(new EventDispatcher2.ListenerRecord(new WeakReference<>(context),
                new WeakReference<>(instance), params.getType(), params.getListener()));
    }

    @Override
    public void removeListener(CatalystInstance instance, BridgeParams params) {
        // A non-null listener name removes only the records that match on instance, type and
        // listener. Without a listener name, every record of that type on that instance is
        // removed.
        EventDispatcher2.INSTANCE.removeMatching(EventDispatcher2.listeners, params.getListener() != null
                ? new MatchFilter(instance, params) : new InstanceTypeFilter(instance, params));
    }
}
