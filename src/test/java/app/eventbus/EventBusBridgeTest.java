/*
 * Checks that EventBridge, fetched from ServiceLocator, delivers posted events to @Subscribe
 * methods only while the subscriber is registered. A repeated register or unregister must not
 * throw or double the delivery, so the single "h" in notes proves one delivery per post.
 */
package app.eventbus;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import patch.holder.BaseHolder;

@RunWith(RobolectricTestRunner.class)
public class EventBusBridgeTest {

    /**
     * Carries a string in BaseHolder's value field, and that value is what the subscriber records.
     */
    public static class NoteEvent extends BaseHolder<String> {
        public NoteEvent(String value) {
            super(value);
        }
    }

    public static class NoteSubscriber {
        public final List<String> notes = new ArrayList<>();

        /**
         * EventBus finds this public method by its annotation and routes NoteEvent posts to it by
         * parameter type.
         */
        @Subscribe
        public void onEvent(NoteEvent event) {
            notes.add(event.value);
        }
    }

    @Test
    public void aRegisteredSubscriberRunsOnceForEachPostUntilItIsUnregistered() {
        // The bridge is looked up by its numeric id in the locator's table.
        EventBridge bridge = (EventBridge) ServiceLocator.get(1831489501);
        NoteSubscriber subscriber = new NoteSubscriber();
        bridge.register(subscriber);
        // A second register is ignored rather than thrown.
        bridge.register(subscriber);

        bridge.post(new NoteEvent("h"));
        bridge.unregister(subscriber);
        // A second unregister is also tolerated, and the later post then reaches nobody.
        bridge.unregister(subscriber);
        bridge.post(new NoteEvent("after"));

        assertEquals(List.of("h"), subscriber.notes);
    }
}
