/*
 * Checks three helpers. EnableEffortsAction re-enables a disabled activity component before
 * starting it. SpringEffortNotifier cancels one tagged notification. SpringCallbackRemover takes a
 * pending callback out of Spring's callback map and answers it. Each test sets up state on
 * Robolectric's application, package manager or notification manager, then reads the effect back
 * through the shadows.
 */
package app.spring.effort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import com.kwai.lib.Spring;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EnableEffortsActionTest {

    @Test
    public void disabledTargetIsReEnabledAndStarted() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName target = new ComponentName(app, "com.example.EffortsActivity");
        PackageManager pm = app.getPackageManager();
        // The component starts disabled, so the launch has something to undo.
        pm.setComponentEnabledSetting(target, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        Intent intent = new Intent().setComponent(target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        EnableEffortsAction.INSTANCE.launch(app, intent);

        // The setting goes back to DEFAULT, not ENABLED, so the component's own declared state
        // applies again.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(target));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(target, started.getComponent());
        // The started intent carries the extra type with the value EnableEfforts.
        assertEquals("EnableEfforts", started.getStringExtra("type"));
    }

    @Test
    public void notifierCancelsTheEffortNotification() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify("spring_effort", 10103, new Notification());
        // Same id under a different tag. Only the spring_effort tag may be cancelled, so this
        // notification has to remain.
        manager.notify("other", 10103, new Notification());
        new SpringEffortNotifier(NotificationManagerCompat.from(app)).run();
        // The single notification left is the one tagged other.
        assertEquals(1, Shadows.shadowOf(manager).size());
        assertSame(null, Shadows.shadowOf(manager).getNotification("spring_effort", 10103));
    }

    @Test
    public void pendingCallbackIsToldFalseOnce() {
        List<Boolean> results = new ArrayList<>();
        Spring.INSTANCE.getCallbacks().put("t", ok -> {
            results.add(ok);
            return kotlin.Unit.INSTANCE;
        });
        // The second run for the same key finds nothing to call, so the callback is answered
        // exactly once, with false.
        new SpringCallbackRemover("t").run();
        new SpringCallbackRemover("t").run();
        assertEquals(1, results.size());
        assertFalse(results.get(0));
    }
}
