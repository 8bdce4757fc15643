/*
 * Checks two features registered with FeatureRegistry. The "applist" provider must be marked as
 * changed after a privacy agreement event is posted on RxBus, and CalveLioStateSupplier must
 * report the FreeTrafficService flag as 0 or 1. The service is shared, so the flag is set back to
 * false at the end.
 */
package app.feature2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kwai.sdk.eve.internal.featurecenter.AppCachedFeatureProvider;
import com.velbeno.gifshow.util.rx.RxBus;

import activator.FreeTrafficService;
import event.PrivacyPermissionAgreeEvent;
import locator.ServiceLocator;
import value.StringParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeatureRegistryTest {

    @Test
    public void privacyAgreementRefreshesTheAppListFeature() {
        AppCachedFeatureProvider provider = FeatureRegistry.INSTANCE.getFeatureProvider();
        assertEquals("applist", provider.name);
        // Reading the feature leaves changed false, so the later true comes from the event alone.
        provider.getFeature();
        assertFalse(provider.changed);

        RxBus.INSTANCE.post(new PrivacyPermissionAgreeEvent());
        // The event's handling is queued on the main looper, so the looper is idled before changed
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(provider.changed);
    }

    @Test
    public void calveLioFeatureFollowsTheFreeTrafficState() {
        // The service is fetched from the locator by its numeric id.
        FreeTrafficService service = ServiceLocator.get(1774085285);
        service.setCalveLioAvailable(false);
        // false maps to StringParam(0) and true to StringParam(1).
        assertEquals(new StringParam(0), CalveLioStateSupplier.INSTANCE.invoke());

        service.setCalveLioAvailable(true);
        assertEquals(new StringParam(1), CalveLioStateSupplier.INSTANCE.invoke());
        service.setCalveLioAvailable(false);
    }
}
