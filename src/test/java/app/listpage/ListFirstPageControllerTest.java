/*
 * Checks when the first page controller emits a first page request on the list event bus. A list
 * with items asks nothing unless forced, and an empty list asks without forcing.
 */
package app.listpage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import rxbus.EventPayload;
import com.velbeno.gifshow.listcomponent.event.ListEventBus;

import io.reactivex.observers.TestObserver;
import list.component.ListConfig;
import list.component.PageDurationCalculator;
import org.junit.Test;

public class ListFirstPageControllerTest {
    @Test
    public void theFirstPageRequestReachesThePresentersOnAnEmptyListOrWhenForced() {
        PageDurationCalculator host = new PageDurationCalculator(null, null);
        int[] items = {3};
        // The item count is read through this supplier, so changing items[0] later changes what
        // the controller sees.
        host.listConfig = new ListConfig(() -> items[0]);
        ListFirstPageController controller = new ListFirstPageController(host);
        TestObserver<EventPayload> requests = new ListEventBus(host, 5L)
                .observe("kscc.event.page.arch.request.triggerFirstPageRequest").test();

        assertFalse(controller.triggerFirstPage(false));
        requests.assertNoValues();
        assertTrue(controller.triggerFirstPage(true));
        requests.assertValueCount(1);
        // The list is now empty, so an unforced trigger also goes through.
        items[0] = 0;
        assertTrue(controller.triggerFirstPage(false));
        requests.assertValueCount(2);
    }
}
