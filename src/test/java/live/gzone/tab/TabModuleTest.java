/*
 * Drives the field injector the tab module returns under the injector tag. It fills the tab
 * manager field from an accessor registry, leaves the page listener untouched, and throws
 * IllegalArgumentException when the registry holds a null tab manager.
 */
package live.gzone.tab;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import inject.FieldInjector;
import inject.ValueRef;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class TabModuleTest {

    @Test
    public void injectorFromTheModuleFillsItsTabManager() {
        TabModule module = new TabModule();
        // A dynamic proxy that answers every call with null is enough, since only its identity is
        // compared.
        TabManager manager = (TabManager) Proxy.newProxyInstance(TabManager.class.getClassLoader(),
                new Class[]{TabManager.class}, (proxy, method, args) -> null);
        AccessorRegistry room = new AccessorRegistry();
        room.registerByClass(TabManager.class, new ValueRef<>(manager));

        FieldInjector injector = (FieldInjector) module.getObjectByTag("injector");
        injector.inject(module, room);
        assertSame(manager, module.tabManageService);
        // No page callback is provided, so that field stays as it was.
        assertNull(module.pageListener);
        assertNull(module.getObjectByTag("presenter"));

        // A tab manager provided as null is refused.
        AccessorRegistry broken = new AccessorRegistry();
        broken.registerByClass(TabManager.class, new ValueRef<TabManager>(null));
        try {
            // A fresh module is used, so the failing injection cannot be confused with the first
            // module's filled field.
            injector.inject(new TabModule(), broken);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
