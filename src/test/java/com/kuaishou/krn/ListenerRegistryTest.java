/*
 * Checks the named listener registry singleton. An empty name or a null listener is refused with
 * false. A second registration under the same name returns true and replaces the first.
 */
package com.kuaishou.krn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kuaishou.krn.event.ListenerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import listeners.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class ListenerRegistryTest {

    @Test
    public void namedListenersReplaceEarlierOnesAndBlankNamesAreRefused() {
        ListenerRegistry registry = ListenerRegistry.getInstance();
        ServiceHolder first = new ServiceHolder() {};
        ServiceHolder second = new ServiceHolder() {};
        assertFalse(registry.register("", first));
        assertFalse(registry.register("biz", null));
        assertTrue(registry.register("biz", first));
        assertTrue(registry.register("biz", second));
        // listeners maps each name to its latest listener, so "biz" now holds second.
        assertSame(second, registry.listeners.get("biz"));
    }
}
