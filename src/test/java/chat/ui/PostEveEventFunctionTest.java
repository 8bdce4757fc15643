package chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.expression.FunctionContext;
import com.kwai.sdk.eve.EveManager;
import com.kwai.sdk.eve.proto.PageEvent;
import eve.kit.wrapper.EventWrapper;
import eve.kit.wrapper.PendingInstanceDelegate;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostEveEventFunctionTest {

    /** Before the kit loads, a posted event is kept for the feature centre only; the trigger post is dropped. */
    @Test
    public void eventPostedBeforeTheKitLoadsIsSavedOnceItLoads() throws Exception {
        PendingInstanceDelegate shared = EventWrapper.pendingDelegate;
        // A delegate of its own, whose kit has not loaded, whatever other tests did to the shared one.
        PendingInstanceDelegate pending = new PendingInstanceDelegate();
        EventWrapper.pendingDelegate = pending;
        EveManager.INSTANCE.addedEvents.clear();
        EveManager.INSTANCE.postedEvents.clear();
        PageEvent event = PageEvent.newBuilder().setPage("Shop").setSubAction(PageEvent.SubAction.PAGE_ENTER).build();

        assertEquals(0, new PostEveEventFunction().invoke(new FunctionContext(null), new ServiceHolder(event), null));
        try {
            assertEquals(1, pending.positiveRunnables.get("save-feature-center-event").size());

            pending.pendingSubject.onNext(Unit.INSTANCE);
            for (int i = 0; i < 100 && EveManager.INSTANCE.addedEvents.isEmpty(); i++) {
                Thread.sleep(20);
            }
            assertEquals(1, EveManager.INSTANCE.addedEvents.size());
            assertTrue(EveManager.INSTANCE.postedEvents.isEmpty());
        } finally {
            EventWrapper.pendingDelegate = shared;
        }
    }
}
