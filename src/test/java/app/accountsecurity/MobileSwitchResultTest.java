/*
 * Drives the mobile-login switch's result handlers against one MobileSwitchPresenter whose page
 * holds only the switch. A cancelled risk check puts the switch back to off. A finished switch
 * request through ProgressResultConsumer turns the switch on, sets the helper state to 1 and
 * removes the progress dialog. A bind result, with a mobile number stored and contacts permission
 * denied, turns the switch on and requests READ_CONTACTS with code 0. setUp rebuilds the activity
 * and presenter before each test.
 */
package app.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchAction;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;

import java.util.HashMap;

import loginmodel.LoginResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MobileSwitchResultTest {
    private FragmentActivity activity;
    private SlipSwitchButton switchButton;
    private MobileSwitchPresenter presenter;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(FragmentActivity.class);
        LinearLayout page = new LinearLayout(activity);
        switchButton = new SlipSwitchButton(activity);
        switchButton.setId(R.id.mobile_login_switch);
        page.addView(switchButton);
        presenter = new MobileSwitchPresenter();
        presenter.create(page);
    }

    @Test
    public void riskCheckCancelPutsTheSwitchBack() {
        // The switch starts checked, so the cancel has something to undo.
        presenter.setSwitchState(true);
        new RiskCheckResultCallback(presenter, true).onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(switchButton.isChecked());
    }

    @Test
    public void switchRequestDoneTurnsMobileLoginOn() {
        ProgressFragment progress = new ProgressFragment();
        // The dialog is shown and the looper idled so it is really added; the final isAdded check
        // then shows that the consumer removed it.
        progress.show(activity.getSupportFragmentManager(), "mobile_switch");
        ShadowLooper.idleMainLooper();
        MobileSwitchAction action = new MobileSwitchAction(presenter, new HashMap<>(), null, true);

        new ProgressResultConsumer(action, progress).accept(new LoginResponse());
        ShadowLooper.idleMainLooper();

        assertTrue(switchButton.isChecked());
        assertEquals(1, AccountSecurityHelper.getState());
        assertFalse(progress.isAdded());
    }

    @Test
    public void boundMobileAsksForContactsThroughTheContactsPlugin() {
        // commit writes the number synchronously, so it is stored before the callback runs.
        activity.getSharedPreferences("current_user", Context.MODE_PRIVATE).edit()
                .putString("mobile", "13800000000").commit();
        // With the permission denied the code has to ask for it, and that request is what
        // getLastRequestedPermission captures.
        shadowOf(activity.getApplication()).denyPermissions("android.permission.READ_CONTACTS");

        new BindResultCallback(presenter, false).onActivityResult(2, Activity.RESULT_OK, null);

        assertTrue(switchButton.isChecked());
        assertEquals(1, AccountSecurityHelper.getState());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.READ_CONTACTS", request.requestedPermissions[0]);
        assertEquals(0, request.requestCode);
    }
}
