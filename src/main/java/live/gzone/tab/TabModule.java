/*
 * Module context that holds the injected tab callback and TabManager. It hands out a TabInjector
 * when asked for the tag "injector".
 */
package live.gzone.tab;

import base.ModuleContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import inject.TagObjectProvider;

import java.util.HashMap;
import java.util.Map;

public class TabModule extends ModuleContext implements TagObjectProvider {
    public TabPageCallback pageListener;
    public TabManager tabManageService;

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Object applied = PatchProxy.applyOneRefs(tag, this, TabModule.class, "2");
        if (applied != PatchProxyResult.class) {
            return (Map) applied;
        }
        HashMap<Class, Object> objects = new HashMap<>();
        // Any other tag still yields a one-entry map with TabModule.class mapped to null; a null
        // tag throws NullPointerException from equals.
        if (tag.equals("injector")) {
            objects.put(TabModule.class, new TabInjector());
        } else {
            objects.put(TabModule.class, null);
        }
        return objects;
    }

    @Override
    public Object getObjectByTag(String tag) {
        Object applied = PatchProxy.applyOneRefs(tag, this, TabModule.class, "1");
        if (applied != PatchProxyResult.class) {
            return applied;
        }
        if (tag.equals("injector")) {
            // A new injector is created on each call.
            return new TabInjector();
        }
        return null;
    }
}
