/*
 * Checks that sliding the account-protection switch never changes its state directly. The
 * presenter holds the switch where it was and shows a confirmation popup; only after OK is tapped
 * do the switch and the stored SecurityPreferences flag change. Turning protection off also shows
 * the off toast. The confirm helper advances the main looper around the tap so the popup can
 * appear and then close.
 */
package app.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.login.userlogin.presenter.accountsecurity.AccountProtectPresenter;

import java.util.concurrent.TimeUnit;

import app.toast.KsToast;
import prefs.SecurityPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountProtectSwitchTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /** Taps OK on the confirmation popup, then lets it go away. */
    private void confirm() {
        // Half a second lets the popup show before its OK button is looked up in the activity.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        activity.findViewById(R.id.positive).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void slidingTheSwitchAsksFirstThenTurnsProtectionOnOrOff() {
        FrameLayout page = new FrameLayout(activity);
        SlipSwitchButton button = new SlipSwitchButton(activity);
        button.setId(R.id.protect_account_switch);
        page.addView(button);
        activity.setContentView(page);
        AccountProtectPresenter presenter = new AccountProtectPresenter();
        // create finds the switch by the id set above, and bind reads the stored state, which
        // starts out false.
        presenter.create(page);
        presenter.bind();
        assertFalse(button.isChecked());

        button.setChecked(true);
        // The slide is undone at once, and the stored flag stays false until the user confirms.
        assertFalse(button.isChecked());
        assertFalse(SecurityPreferences.isSwitchEnabled());
        // Only the tap on OK applies the change, so both the switch and the preference turn true
        // here.
        confirm();
        assertTrue(button.isChecked());
        assertTrue(SecurityPreferences.isSwitchEnabled());

        button.setChecked(false);
        assertTrue(button.isChecked());
        confirm();
        assertFalse(button.isChecked());
        assertFalse(SecurityPreferences.isSwitchEnabled());
        assertEquals(activity.getString(R.string.account_protect_off_toast), KsToast.getCurrent().builder.getText().toString());
    }
}
