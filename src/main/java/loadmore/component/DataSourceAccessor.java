/*
 * Accessor that gets and sets the dataSource field of a shared ComponentModule.Dependencies; a
 * set() replaces the store for every code path reading that same object.
 */
package loadmore.component;

import app.livedata.ScopedLiveDataStore;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class DataSourceAccessor extends Accessor<ScopedLiveDataStore> {

    public final ComponentBinder owner;
    public final ComponentModule.Dependencies dependencies;

    @Override
    public ScopedLiveDataStore get() {
        return this.dependencies.dataSource;
    }

    @Override  // com.smile.gifshow.annotation.provider.v2.Accessor
    public void set(ScopedLiveDataStore bgDataStore) {
        this.dependencies.dataSource = bgDataStore;
    }

    public DataSourceAccessor(ComponentBinder owner, ComponentModule.Dependencies dependencies) {
        this.owner = owner;
        this.dependencies = dependencies;
    }
}
