/*
 * Passes a script's removeEventListener arguments unchanged to the event module.
 */
package binding;

import app.script.ScriptFunction;

import vw1.EventModule;

/** EventDispatcher.removeEventListener of NSR scripts: (eventName, params). */
public final class EventRemover implements ScriptFunction {
    public final EventModule eventModule;

    public EventRemover(EventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public Object call(Object[] args) {
        eventModule.removeEventListener(args);
        // The script always gets null back, since removal reports nothing.
        return null;
    }
}
