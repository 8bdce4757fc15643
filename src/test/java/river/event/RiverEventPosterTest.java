/*
 * Tests event delivery through the shared RiverEventManager store. Subscribers are inserted
 * directly into the store's per-name listener sets, and events are posted through RiverBus or
 * KrnEventDispatcher. Each delivery is recorded as a triple of name, event and options. The store
 * is a singleton, so its listeners are cleared after every test.
 */
package river.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kwai.river.core.common.RiverDataType;
import com.kwai.river.core.common.RiverOrigin;

import app.river.options.ScopeOptions;

import concurrent.collection.ConcurrentMutableSet;

import java.util.ArrayList;
import java.util.List;

import krn.KrnEventDispatcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import river.RiverBus;
import river.event2.EventStore;
import river.event2.EventSubscriber;
import river.event2.RiverEventManager;
import river.model.RiverEvent;

@RunWith(RobolectricTestRunner.class)
public class RiverEventPosterTest {
    /**
     * Each entry holds the subscriber's name, the RiverEvent and the options it received, in
     * delivery order.
     */
    private final List<Object[]> received = new ArrayList<>();

    /**
     * Adds a subscriber to the store's set for the given name, creating that set on first use. The
     * once flag is passed to the subscriber unchanged.
     */
    private EventSubscriber subscribe(String name, boolean once) {
        EventSubscriber subscriber = new EventSubscriber(name, RiverOrigin.ANDROID_NATIVE,
                (event, options) -> received.add(new Object[]{name, event, options}), once);
        EventStore store = RiverEventManager.INSTANCE.getEventStore();
        ConcurrentMutableSet<EventSubscriber> set = store.listeners.get(name);
        if (set == null) {
            set = new ConcurrentMutableSet<>();
            store.listeners.put(name, set);
        }
        set.add(subscriber);
        return subscriber;
    }

    @After
    public void clear() {
        // Without this, subscribers left over from one test would receive the events posted by the
        // next.
        RiverEventManager.INSTANCE.getEventStore().listeners.clear();
    }

    @Test
    public void aBooleanPostReachesEverySubscriberOfThatNameWithNullOptions() {
        subscribe("e", false);
        subscribe("e", false);
        // The subscriber under a different name must not be called, so only the two entries for
        // this name may appear.
        subscribe("other", false);

        // A Boolean payload must arrive tagged as BOOL_TYPE, and the null options must arrive as
        // null.
        RiverBus.Companion.get().post2("e", true, null);

        assertEquals(2, received.size());
        for (Object[] call : received) {
            assertEquals("e", call[0]);
            RiverEvent event = (RiverEvent) call[1];
            assertSame(RiverDataType.BOOL_TYPE, event.dataType);
            assertEquals(Boolean.TRUE, event.data);
            assertNull((ScopeOptions) call[2]);
        }
    }

    @Test
    public void aBlankEventNameReachesNobody() {
        subscribe("  ", false);

        // A subscriber is registered under the very same blank name, yet no delivery happens.
        RiverBus.Companion.get().post2("  ", "c", null);

        assertTrue(received.isEmpty());
    }

    @Test
    public void aKrnPageEventGoesToTheAppBus() {
        subscribe("krnEvent", false);

        // The third argument is a plain string rather than ScopeOptions, and the subscriber
        // receives null options. The int 3 is tagged NUMBER_TYPE.
        new KrnEventDispatcher().dispatch("krnEvent", 3, "not options");

        assertEquals(1, received.size());
        RiverEvent event = (RiverEvent) received.get(0)[1];
        assertSame(RiverDataType.NUMBER_TYPE, event.dataType);
        assertEquals(3, event.data);
        assertNull(received.get(0)[2]);
    }
}
