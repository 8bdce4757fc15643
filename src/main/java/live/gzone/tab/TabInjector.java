/*
 * Field injector for TabModule: inject copies a TabPageCallback and a TabManager from the source
 * into the module's fields, and reset clears both. allTypes reports only TabManager.class and
 * allNames an empty set, each built on first call and cached.
 */
package live.gzone.tab;

import inject.FieldInjector;
import inject.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class TabInjector implements FieldInjector {
    public Set<Class> classSet;
    public Set<String> tagSet;

    @Override // inject.FieldInjector
    public final Set<String> allNames() {
        if (this.tagSet == null) {
            this.tagSet = new HashSet<>();
        }
        return this.tagSet;
    }

    @Override // inject.FieldInjector
    public final Set<Class> allTypes() {
        if (this.classSet == null) {
            HashSet hashSet = new HashSet();
            this.classSet = hashSet;
            hashSet.add(TabManager.class);
        }
        return this.classSet;
    }

    @Override // inject.FieldInjector
    public void reset(Object target) {
        // The target must be a TabModule, or the cast throws ClassCastException.
        TabModule module = (TabModule) target;
        module.pageListener = null;
        module.tabManageService = null;
    }

    @Override // inject.FieldInjector
    public void inject(Object target, Object source) {
        TabModule module = (TabModule) target;
        if (InjectHelper.has(source, TabPageCallback.class)) {
            // Set whenever the source has the type, even if the fetched value is null; when the
            // type is absent, the field keeps its previous value.
            module.pageListener = InjectHelper.fetch(source, TabPageCallback.class);
        }
        if (InjectHelper.has(source, TabManager.class)) {
            TabManager service = InjectHelper.fetch(source, TabManager.class);
            if (service != null) {
                module.tabManageService = service;
                return;
            }
            // A present but null TabManager is rejected here, while an absent one leaves
            // tabManageService untouched.
            throw new IllegalArgumentException("mLiveGzoneTabManageService 不能为空");
        }
    }
}
