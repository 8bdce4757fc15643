/*
 * Checks the set-password item of account settings. With the enableLoginedResetPassword switch on
 * and a mobile number stored for the current user, binding shows the item. A tap starts the web
 * view for a result, with a forget-password URL that carries that number. A successful result
 * passed to ToastResultCallback shows the done toast.
 */
package app.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.kwai.yoda.model.LaunchModel;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordPresenterTest {

    /**
     * Empty GifshowActivity subclass that hosts the page, so the click starts the web view from an
     * activity of that type.
     */
    public static class AccountActivity extends GifshowActivity {
    }

    @Test
    public void setPasswordTapOpensThePasswordPageAndItsResultToasts() {
        // The switch is set before the presenter binds, so it is in place when the item's
        // visibility is checked.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableLoginedResetPassword", "true"));
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Both the country code and the number are stored, but the assertion below checks only
        // that the number appears in the URL.
        activity.getSharedPreferences("current_user", Context.MODE_PRIVATE).edit()
                .putString("mobile", "13800000000").putString("mobile_country_code", "+86").commit();
        LinearLayout page = new LinearLayout(activity);
        View item = new View(activity);
        item.setId(R.id.set_password_item);
        item.setVisibility(View.GONE);
        page.addView(item);
        SetPasswordPresenter presenter = new SetPasswordPresenter();
        presenter.create(page);
        // Bind is handed a plain Object as its model here.
        presenter.bind(new Object());

        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KwaiYodaWebViewActivity.class.getName(), opened.getComponent().getClassName());
        LaunchModel model = (LaunchModel) opened.getSerializableExtra(KwaiYodaWebViewActivity.KEY_LAUNCH_MODEL);
        // contains is used so that other parts of the URL do not affect the check.
        assertTrue(model.getUrl().contains("forgetPassword?account=13800000000"));

        new ToastResultCallback(presenter).onActivityResult(0, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.set_password_done_toast), ShadowToast.getTextOfLatestToast());
    }
}
