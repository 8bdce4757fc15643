/*
 * Holds what a component module depends on: event bus, scoped LiveData store, page list, data
 * center and module context. Each constructor call and tag lookup first asks the robust PatchProxy
 * whether a patch takes the call, and if so returns the patch's outcome without running the body.
 * A tag of "provider" yields a new ComponentBinder, which can register accessors over the fields
 * of a Dependencies object.
 */
package loadmore.component;

import app.livedata.ScopedLiveDataStore;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.listcomponent.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import objects.ObjectProvider;

import list.component.DataCenter;
import list.component.PageList;

import module.ModuleContext;

/**
 * 功能：组件模块的依赖对象
 */
public class ComponentModule {

    // 按tag提供依赖对象，"provider" 返回对应的ComponentBinder
    public static class Dependencies implements ObjectProvider {

        public EventBus eventBus;

        public ScopedLiveDataStore dataSource;
        public PageList pageList;

        public DataCenter dataCenter;

        public ModuleContext moduleContext;

        public Dependencies(EventBus eventBus, ScopedLiveDataStore dataSource, PageList pageList, DataCenter dataCenter, ModuleContext moduleContext) {
            // If a patch takes the constructor, every field keeps its default of null.
            if (PatchProxy.isSupport(Dependencies.class) && PatchProxy.applyVoid(new Object[]{eventBus, dataSource, pageList, dataCenter, moduleContext}, this, Dependencies.class, "1")) {
                return;
            }
            this.eventBus = eventBus;
            this.dataSource = dataSource;
            this.pageList = pageList;
            this.dataCenter = dataCenter;
            this.moduleContext = moduleContext;
        }

        @Override
        public Object getObjectByTag(String tag) {
            // PatchProxyResult.class is the marker for no patch; any other result, null included,
            // is returned as is.
            Object applyOneRefs = PatchProxy.applyOneRefs(tag, this, Dependencies.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return applyOneRefs;
            }
            // A null tag throws NullPointerException here; each "provider" lookup builds a new
            // binder.
            if (tag.equals("provider")) {
                return new ComponentBinder();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Object applyOneRefs = PatchProxy.applyOneRefs(tag, this, Dependencies.class, "3");
            if (applyOneRefs != PatchProxyResult.class) {
                return (Map) applyOneRefs;
            }
            // Every tag gives a one-entry map keyed by Dependencies.class; for tags other than
            // provider the value is null, so containsKey is true even when nothing is provided.
            HashMap<Class, Object> hashMap = new HashMap();
            if (tag.equals("provider")) {
                hashMap.put(Dependencies.class, new ComponentBinder());
            } else {
                hashMap.put(Dependencies.class, null);
            }
            return hashMap;
        }
    }
}
