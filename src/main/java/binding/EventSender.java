/*
 * Passes a script's sendEvent arguments unchanged to the event module.
 */
package binding;

import app.script.ScriptFunction;

import vw1.EventModule;

/** EventDispatcher.sendEvent of NSR scripts: (eventName, params?). */
public final class EventSender implements ScriptFunction {
    public final EventModule eventModule;

    public EventSender(EventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public Object call(Object[] args) {
        eventModule.sendEvent(args);
        // The script always gets null back, whatever the event module does with the event.
        return null;
    }
}
