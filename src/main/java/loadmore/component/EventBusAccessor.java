/*
 * Accessor that gets and sets the eventBus field of a shared ComponentModule.Dependencies, so a
 * set() changes what every reader of that object gets.
 */
package loadmore.component;

import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.velbeno.gifshow.listcomponent.event.EventBus;

public class EventBusAccessor extends Accessor<EventBus> {

    public final ComponentBinder owner;
    public final ComponentModule.Dependencies dependencies;

    @Override
    public EventBus get() {
        return this.dependencies.eventBus;
    }

    @Override
    public void set(EventBus eventBus) {
        this.dependencies.eventBus = eventBus;
    }

    public EventBusAccessor(ComponentBinder owner, ComponentModule.Dependencies dependencies) {
        this.owner = owner;
        this.dependencies = dependencies;
    }
}
