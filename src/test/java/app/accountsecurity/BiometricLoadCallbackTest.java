/*
 * Checks where BiometricLoadCallback sends the user after the biometric check. The target page
 * comes from the biometricSettingUrl switch, whose value is a JSON string, so the quotes are part
 * of the stored text. A passed check with a URL starts an activity with that URL as its data. An
 * empty URL or a failed load starts nothing and shows the biometric_open_failed toast instead.
 */
package app.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.login.userlogin.presenter.accountsecurity.BiometricPresenter;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.toast.KsToast;
import biometric.BiometricResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BiometricLoadCallbackTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Binds a new presenter to a throwaway view and wraps it, together with the activity, in a new
     * callback on each call.
     */
    private BiometricLoadCallback callback() {
        BiometricPresenter presenter = new BiometricPresenter();
        presenter.create(new View(activity));
        return new BiometricLoadCallback(presenter, activity);
    }

    @Test
    public void passedCheckOpensTheConfiguredPage() {
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("biometricSettingUrl", "\"kwai://biometric/setting\""));

        callback().onLoadSucceed(new BiometricResult("ft-platform-Setting"));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("kwai://biometric/setting", opened.getDataString());
    }

    @Test
    public void failedCheckOrMissingUrlShowsTheToast() {
        // With the setting empty, a passed check still starts nothing and falls back to the toast.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("biometricSettingUrl", "\"\""));
        callback().onLoadSucceed(new BiometricResult("ft-platform-Setting"));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.biometric_open_failed), KsToast.getCurrent().builder.getText().toString());

        // Ten seconds lets the first toast go away, so the next check sees a toast shown for the
        // failure path, not the leftover one.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(KsToast.getCurrent());
        // The failure path is given error code 7 here and must show the same toast.
        callback().onLoadFailed(7);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.biometric_open_failed), KsToast.getCurrent().builder.getText().toString());
    }
}
