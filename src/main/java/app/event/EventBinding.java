package app.event;

import android.os.Handler;
import android.os.Looper;

import app.nsr.NsrViewManager;
import app.nsr.event.Event2;
import app.nsr.event.ViewEvent;
import app.script.ScriptEngine;

/**
 * A template script function bound to an event of one view node: it runs for that event's
 * ViewEvents of the node, at once when sync, else posted to the main thread.
 */
public class EventBinding extends EventRegistration {
    public final NsrViewManager viewManager;
    public final ScriptEngine scriptEngine;
    public final String engineType;
    public final int engineId;
    public final boolean sync;
    public final String functionName;
    public final int nodeId;

    public EventBinding(NsrViewManager viewManager, ScriptEngine scriptEngine, String engineType, int engineId,
                        boolean sync, String eventName, String functionName, int nodeId) {
        super(eventName);
        this.viewManager = viewManager;
        this.scriptEngine = scriptEngine;
        this.engineType = engineType;
        this.engineId = engineId;
        this.sync = sync;
        this.functionName = functionName;
        this.nodeId = nodeId;
    }

    @Override
    public void onEvent(Event2 event) {
        if (!(event instanceof ViewEvent) || ((ViewEvent) event).viewId != nodeId) {
            return;
        }
        Object[] args = {event.data, ((ViewEvent) event).props};
        if (sync) {
            scriptEngine.callFunction(functionName, args);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> scriptEngine.callFunction(functionName, args));
        }
    }
}
