package app.event;

import android.os.Handler;
import android.os.Looper;

import app.nsr.event.Event2;
import app.nsr.event.ViewEvent;
import app.script.ScriptEngine;

/**
 * A script function listening to every event of its name on the engine, as the script's
 * EventDispatcher.addEventListener adds it without a rootTag. It runs at once when sync, else
 * posted to the main thread; a view's event also hands over its manager's props.
 */
public class ScriptEvent extends EventRegistration {
    public final ScriptEngine scriptEngine;
    public final String engineType;
    public final int engineId;
    public final boolean sync;
    public final String functionName;

    public ScriptEvent(ScriptEngine scriptEngine, String engineType, int engineId, boolean sync,
                       String eventName, String functionName) {
        super(eventName);
        this.scriptEngine = scriptEngine;
        this.engineType = engineType;
        this.engineId = engineId;
        this.sync = sync;
        this.functionName = functionName;
    }

    @Override
    public void onEvent(Event2 event) {
        Object[] args = event instanceof ViewEvent
                ? new Object[]{event.data, ((ViewEvent) event).props} : new Object[]{event.data};
        if (sync) {
            scriptEngine.callFunction(functionName, args);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> scriptEngine.callFunction(functionName, args));
        }
    }
}
