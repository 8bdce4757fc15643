package app.wake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;

import com.k.tran.TranSService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SubServiceBinderTest {

    @Test
    public void bindingHandsTheServiceToTheCallbackAndCachesIt() {
        Application app = RuntimeEnvironment.getApplication();
        TranSService service = Robolectric.setupService(TranSService.class);
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        shadowApp.setComponentNameAndServiceForBindService(
                new ComponentName(app, TranSService.class), service.onBind(new Intent()));

        SubServiceBinder.subService = null;
        SubServiceBinder.INSTANCE.bindSubService(app, new EnableSubServiceCallback(true));
        ShadowLooper.idleMainLooper();

        assertEquals(1, shadowApp.getBoundServiceConnections().size());
        assertTrue(TranSService.enabled);
        assertTrue(SubServiceBinder.subService != null);

        // the cached service is used without binding again
        SubServiceBinder.INSTANCE.bindSubService(app, new EnableSubServiceCallback(false));
        assertFalse(TranSService.enabled);
        assertEquals(1, shadowApp.getBoundServiceConnections().size());

        ServiceConnection connection = shadowApp.getBoundServiceConnections().get(0);
        connection.onServiceDisconnected(null);
        assertTrue(SubServiceBinder.subService == null);
    }
}
