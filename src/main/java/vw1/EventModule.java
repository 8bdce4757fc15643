/*
 * Script-facing event API that validates untyped argument arrays and then registers, removes or
 * sends events. It routes them through the engine's EngineProvider, or, when the params map
 * carries an Integer rootTag, to a node dispatcher. That dispatcher is resolved from the view
 * manager for the tag, using the params' String key and Integer index (-1 when absent). Each
 * public method first lets PatchProxy supply the outcome; any value other than
 * PatchProxyResult.class, or true for the void forms, ends the call there. A wrong argument count
 * is logged and a wrong argument type is reported through ArgValidator; either way nothing is
 * registered, removed or sent.
 */
package vw1;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.event.EngineProvider;
import app.nsr.event.Event2;
import app.event.EventRegistration;
import app.event.ScriptEvent;
import app.nsr.event.ViewEvent;

import app.nsr.TemplateViewManager;
import app.nsr.view2.EventDispatcher2;
import logging.Logger2;
import app.nsr.config.EngineConfig;
import yw1.ArgValidator;

/**
 * provided js method :
 * <p>
 * - void addEventListener(String eventName, Map params) <p>
 * - void removeEventListener(String eventName, Map params) <p>
 * - void sendEvent(String eventName, Map params) <p>
 *
 */
public final class EventModule extends BaseModule {
    public static final Companion Companion = new Companion(null);

    @Override
    @NotNull
    public String getName() {
        return "EventDispatcher";
    }

    public EventModule(@NotNull EngineConfig engineContext) {
        super(engineContext);
    }

    /**
     * addEventListener(String eventName, Map params) <br>
     * Registers the listener on the main engine, or on the node dispatcher
     * found by rootTag, key and index when a rootTag is given. <p>
     * The resulting {@link EventRegistration} is added to the {@link EngineProvider}.
     *
     * @return the listener id, -1 on invalid arguments
     */
    public final int addEventListener(@Nullable Object[] args, @NotNull String engineType) {
        // A result other than PatchProxyResult.class replaces the whole method and is unwrapped as
        // a Number.
        Object patchResult = PatchProxy.applyTwoRefs(args, engineType, this, EventModule.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        Intrinsics.checkNotNullParameter(engineType, "engineType");
        // A null array returns -1 silently; only a wrong count or a wrong type is logged or
        // reported.
        if (args == null) {
            return -1;
        }
        int length = args.length;
        // Exactly two arguments are accepted, e.g. three arguments log "actual is 3" and return
        // -1.
        if (length != 2) {
            Logger2.logError(new StringBuilder().append("addEventListener must has 2 args! actual is ").append(length).toString(), null, 2, null);
            return -1;
        }
        Object nameArg = args[0];
        Map parsedParams = null;
        String eventName = nameArg instanceof String ? (String) nameArg : null;
        if (eventName == null) {
            ArgValidator.reportTypeError("addEventListener", "eventName", "String", args[0]);
            return -1;
        }
        Object paramsArg = args[1];
        String mapType = "Map";
        if (paramsArg instanceof Map) {
            parsedParams = (Map) paramsArg;
        }
        Map params = parsedParams;
        if (params == null) {
            ArgValidator.reportTypeError("addEventListener", "params", mapType, args[1]);
            return -1;
        }
        // Second PatchProxy check, made with the already validated name and params; a supplied
        // value is returned as the listener id.
        Object applyThreeRefs = PatchProxy.applyThreeRefs(eventName, params, engineType, this, EventModule.class, "2");
        String syncKey = "sync";
        String indexKey = "index";
        String nodeKeyKey = "key";
        String rootTagKey = "rootTag";
        if (applyThreeRefs != PatchProxyResult.class) {
            return ((Number) applyThreeRefs).intValue();
        }
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(engineType, "engineType");
        // The function name is mandatory; a missing or non-String value is reported and falls
        // through to return -1.
        Object functionValue = params.get("function");
        if (!(functionValue instanceof String)) {
            functionValue = null;
        }
        String functionName = (String) functionValue;
        if (functionName == null) {
            ArgValidator.reportTypeError("addEventListener", "function", "String", params.get("function"));
        } else {
            Object rootTagValue = params.get(rootTagKey);
            if (!(rootTagValue instanceof Integer)) {
                rootTagValue = null;
            }
            Integer rootTag = (Integer) rootTagValue;
            Object syncValue = params.get(syncKey);
            if (!(syncValue instanceof Boolean)) {
                syncValue = null;
            }
            // Only a Boolean true turns sync on; a missing key, false, or a value of another type
            // such as the string "true" leaves it off.
            boolean sync = Intrinsics.areEqual((Boolean) syncValue, Boolean.TRUE);
            // Without a rootTag the listener is a ScriptEvent bound to this engine's script
            // engine, engine type and id; with a rootTag it stays null here and the node path
            // below fills it.
            EventRegistration eventHandle = rootTag == null ? new ScriptEvent(getEngineContext().getEngineManager().getScriptEngine(), engineType, getEngineContext().getEngineId(), sync, eventName, functionName) : null;
            if (eventHandle == null) {
                Object nodeKeyValue = params.get(nodeKeyKey);
                if (!(nodeKeyValue instanceof String)) {
                    nodeKeyValue = null;
                }
                String nodeKey = (String) nodeKeyValue;
                Object indexValue = params.get(indexKey);
                if (!(indexValue instanceof Integer)) {
                    indexValue = null;
                }
                Integer loopIndex = (Integer) indexValue;
                // rootTag is non-null here because eventHandle is only null when a rootTag was
                // given; an absent key passes null and an absent index passes -1 to
                // resolveNsrNode.
                TemplateViewManager viewManager = getEngineContext().findViewManager(rootTag.intValue());
                if (viewManager != null) {
                    EventDispatcher2 nodeDispatcher = viewManager.resolveNsrNode(nodeKey, loopIndex != null ? loopIndex.intValue() : -1);
                    if (nodeDispatcher != null) {
                        // The node dispatcher builds the registration itself from the full params
                        // map, function name included.
                        eventHandle = nodeDispatcher.registerEventListener(eventName, params, engineType);
                    }
                } else {
                    eventHandle = null;
                }
            }
            // Both paths end here: the registration goes to the provider and its id is returned,
            // while an unknown view manager or node leaves it null and yields -1.
            if (eventHandle != null) {
                getEngineContext().getEngineProvider().addListener(eventHandle);
                return eventHandle.getId();
            }
        }
        return -1;
    }

    /**
     * removeEventListener(eventName, params) <br>
     * Without rootTag the listener with eventListenerId is removed from the engine provider, <p>
     * otherwise the event is removed from the node dispatcher found by rootTag, key and index.
     */
    public final void removeEventListener(@Nullable Object[] args) {
        // Same PatchProxy gate as addEventListener; true means the call was handled and nothing
        // else runs.
        if (PatchProxy.applyVoidOneRefs(args, this, EventModule.class, "3")) {
            return;
        }
        if (args == null) {
            return;
        }
        int length = args.length;
        // Count and type checks mirror addEventListener, including the requirement of exactly two
        // arguments.
        if (length != 2) {
            Logger2.logError(new StringBuilder().append("removeEventListener must has 2 args! actual is ").append(length).toString(), null, 2, null);
            return;
        }
        Object nameArg = args[0];
        String eventNameKey = "eventName";
        if (!(nameArg instanceof String)) {
            nameArg = null;
        }
        String eventName = (String) nameArg;
        if (eventName == null) {
            ArgValidator.reportTypeError("removeEventListener", eventNameKey, "String", args[0]);
            return;
        }
        Object paramsArg = args[1];
        String mapType = "Map";
        if (!(paramsArg instanceof Map)) {
            paramsArg = null;
        }
        Map listenerParams = (Map) paramsArg;
        if (listenerParams == null) {
            ArgValidator.reportTypeError("removeEventListener", "params", mapType, args[1]);
            return;
        }
        if (PatchProxy.applyVoidTwoRefs(eventName, listenerParams, this, EventModule.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(eventName, eventNameKey);
        Intrinsics.checkNotNullParameter(listenerParams, "params");
        Object rootTagValue = listenerParams.get("rootTag");
        if (!(rootTagValue instanceof Integer)) {
            rootTagValue = null;
        }
        Integer rootTag = (Integer) rootTagValue;
        // Without a rootTag the eventName plays no part: removal goes by the Integer
        // eventListenerId alone, and a missing or non-Integer id does nothing.
        if (rootTag == null) {
            Object listenerIdValue = listenerParams.get("eventListenerId");
            if (!(listenerIdValue instanceof Integer)) {
                listenerIdValue = null;
            }
            Integer listenerId = (Integer) listenerIdValue;
            if (listenerId != null) {
                EngineProvider provider = getEngineContext().getEngineProvider();
                int id = listenerId;
                // When PatchProxy does not handle this step, active listeners are searched before
                // pending ones, and only the first registration with a matching id is removed.
                if (!PatchProxy.applyVoidInt(EngineProvider.class, "6", provider, id)) {
                    // registered listeners are removed through the provider, pending ones straight from their list
                    Iterator<EventRegistration> iterator = provider.listeners.iterator();
                    while (iterator.hasNext()) {
                        EventRegistration registration = iterator.next();
                        if (id == registration.getId()) {
                            provider.removeListener(registration);
                            // Returning here leaves the pending list untouched once an active
                            // listener matched.
                            return;
                        }
                    }
                    Iterator<EventRegistration> pendingIterator = provider.pendingListeners.iterator();
                    while (pendingIterator.hasNext()) {
                        if (id == pendingIterator.next().getId()) {
                            pendingIterator.remove();
                            return;
                        }
                    }
                }
                return;
            }
            return;
        }
        Object nodeKeyValue = listenerParams.get("key");
        if (!(nodeKeyValue instanceof String)) {
            nodeKeyValue = null;
        }
        String nodeKey = (String) nodeKeyValue;
        Object indexValue = listenerParams.get("index");
        if (!(indexValue instanceof Integer)) {
            indexValue = null;
        }
        Integer loopIndex = (Integer) indexValue;
        // With a rootTag the node is resolved as in addEventListener and its dispatcher removes
        // the event by name; eventListenerId is ignored on this path, and an unknown manager or
        // node does nothing.
        TemplateViewManager viewManager = getEngineContext().findViewManager(rootTag.intValue());
        if (viewManager != null) {
            EventDispatcher2 nodeDispatcher = viewManager.resolveNsrNode(nodeKey, loopIndex != null ? loopIndex.intValue() : -1);
            if (nodeDispatcher != null) {
                nodeDispatcher.removeEvent(eventName);
            }
        }
    }

    /**
     * sendEvent(eventName: string, eventParams?) <br>
     * Dispatches through the engine provider, to the node found by rootTag, key and index when a rootTag is given. <p>
     */
    public final void sendEvent(@Nullable Object[] args) {
        if (PatchProxy.applyVoidOneRefs(args, this, EventModule.class, "5")) {
            return;
        }
        if (args == null) {
            return;
        }
        int length = args.length;
        // Only the event name is required; an empty array is logged and nothing is sent.
        if (length < 1) {
            Logger2.logError(new StringBuilder().append("sendEvent must has event name! actual is ").append(length).toString(), null, 2, null);
            return;
        }
        Map eventParams = null;
        Object nameArg = args[0];
        String eventName = nameArg instanceof String ? (String) nameArg : null;
        if (eventName == null) {
            ArgValidator.reportTypeError("sendEvent", "eventName", "String", args[0]);
            return;
        }
        // Params are read only when exactly two arguments are given; with three or more, or a
        // non-Map second argument, the event is sent with null params.
        if (length == 2) {
            Object paramsArg = args[1];
            if (paramsArg instanceof Map) {
                eventParams = (Map) paramsArg;
            }
        }
        EngineProvider provider = getEngineContext().getEngineProvider();
        // Without params there is no rootTag to read, so the event goes straight to the provider
        // as a plain Event2.
        if (eventParams == null) {
            provider.dispatch(new Event2(eventName, null));
            return;
        }
        Object rootTagValue = eventParams.get("rootTag");
        if (!(rootTagValue instanceof Integer)) {
            rootTagValue = null;
        }
        Integer rootTag = (Integer) rootTagValue;
        String notFoundPrefix = "can't find node ";
        // A map without an Integer rootTag is dispatched as an Event2 that carries the whole map.
        if (rootTag == null) {
            provider.dispatch(new Event2(eventName, eventParams));
        } else {
            Object nodeKeyValue = eventParams.get("key");
            if (!(nodeKeyValue instanceof String)) {
                nodeKeyValue = null;
            }
            String nodeKey = (String) nodeKeyValue;
            Object indexValue = eventParams.get("index");
            if (!(indexValue instanceof Integer)) {
                indexValue = null;
            }
            Integer loopIndex = (Integer) indexValue;
            TemplateViewManager viewManager = getEngineContext().findViewManager(rootTag.intValue());
            EventDispatcher2 nodeDispatcher = viewManager != null ? viewManager.resolveNsrNode(nodeKey, loopIndex != null ? loopIndex.intValue() : -1) : null;
            // An unknown root tag or node is only logged, e.g. "can't find node 3 with key: null,
            // loopIndex: null" when key and index are absent.
            if (nodeDispatcher == null) {
                StringBuilder message = new StringBuilder();
                message.append(notFoundPrefix);
                message.append(rootTag);
                message.append(" with key: ");
                message.append(nodeKey);
                message.append(", loopIndex: ");
                message.append(loopIndex);
                Logger2.logError(message.toString(), null, 2, null);
                return;
            }
            // viewManager is non-null here because nodeDispatcher can only be found through it;
            // the ViewEvent carries the node's id, the params and the view manager's props.
            ViewEvent viewEvent = new ViewEvent(eventName, nodeDispatcher.nodeId, eventParams);
            viewEvent.setProps(viewManager.getProps());
            provider.dispatch(viewEvent);
        }
    }

    /**
     * Carries no state; the marker constructor behaves like the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
