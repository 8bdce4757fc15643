/*
 * Accessor that gets and sets the moduleContext field of a shared ComponentModule.Dependencies, so
 * a set() changes the context that every reader of that object sees.
 */
package loadmore.component;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import module.ModuleContext;

public class ModuleContextAccessor extends Accessor<ModuleContext> {

    public final ComponentBinder owner;
    public final ComponentModule.Dependencies dependencies;

    @Override
    public ModuleContext get() {
        return this.dependencies.moduleContext;
    }

    @Override  // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(ModuleContext moduleContext) {
        this.dependencies.moduleContext = moduleContext;
    }

    public ModuleContextAccessor(ComponentBinder owner, ComponentModule.Dependencies dependencies) {
        this.owner = owner;
        this.dependencies = dependencies;
    }
}
