/*
 * Relies on application startup having already run ExcludedHandlerTask, which registers a binder
 * with ServiceHolder. The test reads the last binder back as the local service and fires its death
 * recipient. That binder must then leave the registry, and running the task again must register a
 * binder.
 */
package app.prirazo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;

import app.prirazo.excluded.ExcludedRemoteServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExcludedHandlerTaskTest {

    @Test
    public void startRegistersTheRemoteServiceUntilItDies() {
        // The Application ran the task at start: the last registered binder is the service's.
        IBinder binder = ServiceHolder.INSTANCE.getBinders().get(ServiceHolder.INSTANCE.getBinders().size() - 1);
        ExcludedRemoteServiceImpl service = (ExcludedRemoteServiceImpl)
                binder.queryLocalInterface(ExcludedRemoteServiceImpl.DESCRIPTOR);
        assertNotNull(service.getHandler());

        service.getDeathRecipient().binderDied();
        // Removal is checked only after the service's handler looper is idled, so work posted
        // there has run.
        shadowOf(service.getHandler().getLooper()).idle();
        assertFalse(ServiceHolder.INSTANCE.getBinders().contains(binder));

        ExcludedHandlerTask.INSTANCE.run();
        // Only checks that some binder is registered again, not which one.
        assertTrue(ServiceHolder.INSTANCE.getBinders().size() > 0);
    }
}
