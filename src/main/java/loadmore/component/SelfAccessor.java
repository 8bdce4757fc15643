/*
 * Accessor whose get() returns the shared Dependencies object itself; it overrides get() only, not
 * set().
 */
package loadmore.component;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SelfAccessor extends Accessor<ComponentModule.Dependencies> {

    public final ComponentBinder owner;
    public final ComponentModule.Dependencies dependencies;

    @Override
    public ComponentModule.Dependencies get() {
        return this.dependencies;
    }

    public SelfAccessor(ComponentBinder owner, ComponentModule.Dependencies dependencies) {
        this.owner = owner;
        this.dependencies = dependencies;
    }
}
