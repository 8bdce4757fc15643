/*
 * Covers two account-settings rows driven by their presenters. A freeze row bound to info with a
 * URL is shown. A tap on it writes an AccountLogger log entry naming the account_freeze element
 * and starts the web view activity with that URL in its launch model. A device-management row
 * whose bind finds no URL is hidden.
 */
package app.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.login.userlogin.presenter.accountsecurity.AccountFreezePresenter;

import freeze.AccountFreezeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AccountSettingsEntriesTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void freezeTapLogsTheClickAndOpensTheFreezePage() {
        AccountFreezeInfo info = new AccountFreezeInfo();
        info.mFreezeUrl = "https://www.shop.example/account/freeze";
        View row = new View(activity);
        AccountFreezePresenter presenter = new AccountFreezePresenter();
        presenter.create(row);
        // Binding info that carries a freeze URL is what makes the row visible.
        presenter.bind(info);
        assertEquals(View.VISIBLE, row.getVisibility());

        row.performClick();

        // The click is checked through the log output Robolectric captures, by matching the JSON
        // fragment that holds the element name.
        assertTrue(ShadowLog.getLogsForTag("AccountLogger").stream()
                .anyMatch(log -> log.msg.contains("\"element\":\"account_freeze\"")));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The URL travels inside the serialized LaunchModel extra, not as the intent's data.
        LaunchModel model = (LaunchModel) opened.getSerializableExtra(KwaiYodaWebViewActivity.KEY_LAUNCH_MODEL);
        assertEquals(info.mFreezeUrl, model.getUrl());
    }

    @Test
    public void anEmptyDeviceManagementUrlHidesTheRow() {
        FrameLayout page = new FrameLayout(activity);
        View row = new View(activity);
        // The presenter looks the row up by this id inside the page passed to create.
        row.setId(R.id.login_device_management);
        page.addView(row);
        DeviceManagementPresenter presenter = new DeviceManagementPresenter();
        presenter.create(page);
        presenter.bind();

        assertEquals(View.GONE, row.getVisibility());
    }
}
