/*
 * Tracks which script-bound events one view node listens for and connects Android touch, gesture
 * and layout callbacks to them. registerEventListener stores an EventBinding and calls
 * enableEvent. enableEvent sets a bit in eventMask and lazily attaches a GestureDetector backed by
 * GestureListener, a TouchListener and a LayoutChangeListener to view. Those listeners read
 * eventMask and the layout booleans, then send ViewEvents built by createEvent through sender;
 * removeEvent and release undo the wiring. The constructor leaves view, sender, scriptEngine and
 * callbackHost unset, so view must be assigned before events are enabled or nothing gets attached.
 * Where a method asks PatchProxy first, any result other than PatchProxyResult.class is returned
 * instead of running the body.
 */
package app.nsr.view2;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import env.AppEnvironment;
import logging.Logger2;
import app.event.EngineProvider;
import app.event.EventBinding;
import app.event.EventRegistration;
import app.nsr.event.ViewEvent;
import app.nsr.NsrViewManager;
import app.script.ScriptEngine;
import app.util.CleanupHelper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDispatcher2 {

    // Bit flags of the touch events kept in eventMask
    static final int ON_TOUCH_DOWN = 1;
    static final int ON_CLICK = 1 << 2;
    static final int ON_LONG_PRESS = 1 << 3;
    static final int ON_SCROLL = 1 << 4;
    static final int ON_TOUCH_UP = 1 << 5;

    public int nodeId;
    @androidx.annotation.NonNull
    public ScriptEngine scriptEngine;
    public String tag;
    public ViewNode node;

    /**
     * OR of the flag constants for the enabled touch events, e.g. onClick plus onTouchUp gives 4 |
     * 32 = 36; layout events never set bits here.
     */
    public int eventMask;

    public View view;

    /**
     * Dispatchers of child nodes; in this class only release, which recurses into each, and
     * childCount read them.
     */
    public ArrayList<EventDispatcher2> childDispatchers;
    @androidx.annotation.NonNull
    public EngineProvider sender;

    /**
     * Supplies the props that createEvent attaches to each event; the listeners skip dispatch
     * while it is null because createEvent dereferences it.
     */
    public NsrViewManager callbackHost;

    /**
     * Every binding added by registerEventListener, possibly several per event name; an event
     * stays enabled until the last binding for its name is removed. Created lazily, so null means
     * nothing was ever registered.
     */
    public List<EventRegistration> listeners;
    /**
     * Created only when a click, long-press, touch-down or scroll event is enabled while view
     * exists; TouchListener feeds it every touch event.
     */
    public GestureDetector gestureDetector;
    public View.OnLayoutChangeListener layoutListener;
    /**
     * Kept so that release and removeEvent know whether a touch listener was installed; reset to
     * null once no touch flag remains.
     */
    public View.OnTouchListener touchListener;
    // the engine id that the node's bindings carry
    public int profiler;

    /**
     * Set by enableEvent for onLayout and onNextLayout; the shared layout listener stays attached
     * while either one is true.
     */
    public boolean listensLayout;
    public boolean listensNextLayout;

    /**
     * Starts with no events enabled; view, sender, scriptEngine and callbackHost have to be
     * assigned on the object afterwards.
     */
    public EventDispatcher2(int nodeId, String tag, ViewNode node) {
        if (PatchProxy.applyVoidIntObjectObject(EventDispatcher2.class, "1", this, nodeId, tag, node)) {
            return;
        }
        this.eventMask = 0;
        this.nodeId = nodeId;
        this.tag = tag;
        this.node = node;
    }

    /**
     * Number of child dispatchers, or 0 when the list was never created.
     */
    public final int childCount() {
        Object result = PatchProxy.apply(this, EventDispatcher2.class, "18");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return childDispatchers == null ? 0 : childDispatchers.size();
    }

    public final void attachLayoutListener() {
        if (PatchProxy.applyVoid(this, EventDispatcher2.class, "6")) {
            return;
        }
        // Installs at most one layout listener, shared by onLayout and onNextLayout; does nothing
        // while view is still null.
        if (layoutListener == null) {
            if (view != null) {
                layoutListener = new LayoutChangeListener(this);
                view.addOnLayoutChangeListener(layoutListener);
            }
        }
    }


    /**
     * Tears down every child dispatcher recursively, then this one: unregisters each binding from
     * sender, detaches the touch and layout listeners and drops the detector, so a later
     * enableEvent would build new ones.
     */
    public void release() {
        if (PatchProxy.applyVoid(this, EventDispatcher2.class, "22")) {
            return;
        }
        if (childDispatchers != null) {
            for (EventDispatcher2 child : childDispatchers) {
                child.release();
            }

        }

        if (listeners != null) {
            for (EventRegistration el : listeners) {
                sender.removeListener(el);
            }
            listeners.clear();
        }

        if (view != null) {
            if (touchListener != null) {
                // A view holds only one touch listener, so it is cleared with null; the layout
                // listener has to be removed by reference.
                view.setOnTouchListener(null);
            }
            if (layoutListener != null) {
                view.removeOnLayoutChangeListener(layoutListener);
            }
        }
        gestureDetector = null;
        touchListener = null;
        layoutListener = null;
    }

    /**
     * Maps an event name to its eventMask bit; null, empty and non-touch names such as onLayout
     * give 0, which leaves the mask unchanged whether OR-ed in or cleared.
     */
    public int flagForEvent(String eventName) {
        Object result = PatchProxy.applyOneRefs(eventName, this, EventDispatcher2.class, "14");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        if (TextUtils.isEmpty(eventName)) {
            return 0;
        }
        switch (eventName) {
            case "onTouchDown":
                return EventDispatcher2.ON_TOUCH_DOWN;
            case "onClick":
                return EventDispatcher2.ON_CLICK;
            case "onLongPress":
                return EventDispatcher2.ON_LONG_PRESS;
            case "onScroll":
                return EventDispatcher2.ON_SCROLL;
            case "onTouchUp":
                return EventDispatcher2.ON_TOUCH_UP;
            default:
                break;
        }
        return 0;
    }

    /**
     * Turns on one event by name: touch names set their bit and make sure the needed Android
     * listeners exist, while layout names set the matching boolean and attach the layout listener.
     * Unknown names are ignored, and repeating a call only sets the same bit again.
     */
    public final void enableEvent(String eventName) {
        if (PatchProxy.applyVoidOneRefs(eventName, this, EventDispatcher2.class, "5")) {
            return;
        }
        switch (eventName) {
            case "onTouchDown":
            case "onLongPress":
            case "onClick":
            case "onScroll":
            case "onTouchUp":
                if (PatchProxy.applyVoidOneRefs(eventName, this, EventDispatcher2.class, "8")) {
                    return;
                }
                if (!TextUtils.isEmpty(eventName)) {
                    int flag = flagForEvent(eventName);
                    eventMask |= flag;
                    boolean needGesture;
                    Object proxyResult = PatchProxy.apply(this, EventDispatcher2.class, "12");
                    if (proxyResult != PatchProxyResult.class) {
                        needGesture = (Boolean) proxyResult;
                    } else {
                        // onTouchUp alone needs no detector because TouchListener reports
                        // ACTION_UP and ACTION_CANCEL itself; any of the other touch flags
                        // requires one.
                        needGesture = hasFlag(EventDispatcher2.ON_CLICK) || hasFlag(EventDispatcher2.ON_LONG_PRESS) || hasFlag(EventDispatcher2.ON_TOUCH_DOWN) || hasFlag(EventDispatcher2.ON_SCROLL);
                    }
                    if (needGesture && gestureDetector == null) {
                        if (!PatchProxy.applyVoid(this, EventDispatcher2.class, "10")) {
                            if (gestureDetector == null && view != null) {
                                gestureDetector = new GestureDetector(AppEnvironment.getContext(), new GestureListener(this));
                            }
                        }
                    }

                    if (gestureDetector != null) {
                        // Long-press delivery is switched on here and switched off again in
                        // removeEvent when the last onLongPress binding goes.
                        if (flag == EventDispatcher2.ON_LONG_PRESS) {
                            gestureDetector.setIsLongpressEnabled(true);
                        }
                    }
                    if (PatchProxy.applyVoid(this, EventDispatcher2.class, "9")) {
                        return;
                    }
                    // The touch listener is installed for every touch event, onTouchUp included,
                    // because it is what feeds the detector.
                    if (touchListener == null && view != null) {
                        touchListener = new TouchListener(this);
                        view.setOnTouchListener(touchListener);
                    }
                }
                break;
            case "onLayout":
                listensLayout = true;
                attachLayoutListener();
                break;
            case "onNextLayout":
                listensNextLayout = true;
                attachLayoutListener();
                break;
            default:
                break;
        }
    }

    /**
     * Unregisters one registration for the name and clears its flag or layout state once none remains. Null names or
     * no listeners do nothing.
     */
    public void removeEvent(String event) {
        if (PatchProxy.applyVoidOneRefs(event, this, EventDispatcher2.class, "15")) {
            return;
        }
        if (listeners == null) {
            return;
        }
        if (event == null) {
            return;
        }

        // The loop keeps the last match, so with two onClick bindings the later one is removed
        // first.
        EventRegistration remove = null;
        for (EventRegistration el : listeners) {
            if (event.equals(el.eventName)) {
                remove = el;
            }
        }
        if (remove == null) {
            return;
        }

        listeners.remove(remove);
        sender.removeListener(remove);
        // If another binding with the same name remains, the event stays enabled and nothing else
        // changes.
        for (EventRegistration el : listeners) {
            if (event.equals(el.eventName)) {
                return;
            }
        }

        if (!PatchProxy.applyVoidOneRefs(event, this, EventDispatcher2.class, "11")) {
            if (!TextUtils.isEmpty(event)) {
                int flag = flagForEvent(event);
                // For example, mask 36 minus onClick (4) leaves 32, so touch handling stays on for
                // onTouchUp; layout names clear 0 and leave the mask as it is.
                eventMask &= ~flag;

                if (flag == ON_LONG_PRESS) {
                    if (gestureDetector != null) {
                        gestureDetector.setIsLongpressEnabled(false);
                    }
                }
                // Once no touch bit remains, the touch listener is detached from the view.
                boolean enableTouch = eventMask != 0;
                if (!enableTouch) {
                    if (view != null) {
                        view.setOnTouchListener(null);
                    }
                    touchListener = null;
                }
            }
        }

        if (!PatchProxy.applyVoidOneRefs(event, this, EventDispatcher2.class, "16")) {
            if (event.equals("onLayout")) {
                listensLayout = false;
            } else if (event.equals("onNextLayout")) {
                listensNextLayout = false;
            }
            // The shared layout listener is removed only when neither onLayout nor onNextLayout is
            // still wanted.
            if (layoutListener != null) {
                if (view != null) {
                    if (!listensLayout && !listensNextLayout) {
                        view.removeOnLayoutChangeListener(layoutListener);
                        layoutListener = null;
                    }
                }
            }
        }
    }

    /**
     * True when any bit of flag is set in the mask, e.g. mask 36 with ON_SCROLL (16) gives 36 & 16
     * = 0, so false.
     */
    public boolean hasFlag(int flag) {
        return (flag & eventMask) != 0;
    }

    /**
     * Packs a touch position into a map: x and y relative to the view, rawX and rawY on the
     * screen, each passed through CleanupHelper.convert. Only the first pointer is read.
     */
    public static Map<String, Object> motionEventToMap(MotionEvent event) {
        Object result = PatchProxy.applyOneRefs(event, null, EventDispatcher2.class, "13");
        if (result != PatchProxyResult.class) {
            return (Map<String, Object>) result;
        }
        Map<String, Object> data = new HashMap<>();

        float x = event.getX();
        float y = event.getY();
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        data.put("x", CleanupHelper.convert(x));
        data.put("y", CleanupHelper.convert(y));
        data.put("rawX", CleanupHelper.convert(rawX));
        data.put("rawY", CleanupHelper.convert(rawY));
        return data;
    }

    /**
     * Builds an event tagged with nodeId that carries callbackHost's current props; callbackHost
     * must be non-null, which is why every listener checks it before calling this.
     */
    public ViewEvent createEvent(String eventName, Object data) {
        Object result = PatchProxy.applyTwoRefs(eventName, data, this, EventDispatcher2.class, "7");
        if (result != PatchProxyResult.class) {
            return (ViewEvent) result;
        }
        ViewEvent evt = new ViewEvent(eventName, nodeId, data);
        evt.setProps(callbackHost.getProps());
        return evt;
    }

    /**
     * Adds a binding from a params map. If 'function' is not a String, an error is logged and null
     * is returned with nothing registered. 'sync' is used only when it is a Boolean and is
     * otherwise false. The binding is stored before enableEvent runs, so removeEvent can later
     * find it by name.
     */
    public EventBinding registerEventListener(String eventName, Map<String, Object> paramsMap, String tag) {
        Object result = PatchProxy.applyThreeRefs(eventName, paramsMap, tag, this, EventDispatcher2.class, "4");
        if (result != PatchProxyResult.class) {
            return (EventBinding) result;
        }
        Object func = paramsMap.get("function");
        if (!(func instanceof String)) {
            Logger2.error(" registerEventListener functionName must be String!");
            return null;
        }
        String functionName = (String) func;
        Object syncObj = paramsMap.get("sync");
        boolean sync;
        if (syncObj == null || !(syncObj instanceof Boolean)) {
            sync = false;
        } else {
            sync = (boolean) syncObj;
        }
        EventBinding listener = new EventBinding(callbackHost, scriptEngine, tag, profiler, sync, eventName, functionName, nodeId);
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        enableEvent(eventName);
        return listener;
    }
}
