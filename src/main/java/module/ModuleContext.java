package module;

import com.velbeno.gifshow.listcomponent.event.ListEventBus;

/** The context of the component module being bound, handed to its components. */
public class ModuleContext {
    /** The event bus of the module's page. */
    public ListEventBus eventBus;

    public ListEventBus getEventBus() {
        return eventBus;
    }
}
