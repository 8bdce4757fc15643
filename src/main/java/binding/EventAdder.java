package binding;

import app.script.ScriptFunction;

import vw1.EventModule;

/**
 * EventDispatcher.addEventListener of NSR scripts: (eventName, params) gives the listener id. The
 * function runs in the template's interpreter engine, as a view's event without engineType does.
 */
public final class EventAdder implements ScriptFunction {
    public final EventModule eventModule;

    public EventAdder(EventModule eventModule) {
        this.eventModule = eventModule;
    }

    @Override
    public Object call(Object[] args) {
        return eventModule.addEventListener(args, "interpreter");
    }
}
