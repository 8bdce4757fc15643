/*
 * Accessor that reads and writes the dataCenter field of a shared ComponentModule.Dependencies, so
 * set() changes the value that every holder of that object then reads.
 */
package loadmore.component;

import com.smile.gifshow.annotation.provider.v2.Accessor;

import list.component.DataCenter;

public class DataCenterAccessor extends Accessor<DataCenter> {

    public final ComponentBinder owner;
    public final ComponentModule.Dependencies dependencies;

    @Override
    public DataCenter get() {
        return this.dependencies.dataCenter;
    }

    @Override  // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(DataCenter moduleDataCenter) {
        this.dependencies.dataCenter = moduleDataCenter;
    }

    public DataCenterAccessor(ComponentBinder owner, ComponentModule.Dependencies dependencies) {
        this.owner = owner;
        this.dependencies = dependencies;
    }
}
