/*
 * Checks the phone login form's title bar and root view on a running LLLoginActivity under
 * Robolectric. Each test installs the IOC table and then opens the form with
 * AccountLoginPresenterTest.openPhoneForm before it touches any view. The first test follows the
 * forgot-password button to the web activity it starts and reads the launch URL from that start.
 * The second test shows the soft keyboard and then hides it, checking both states through the
 * shadow InputMethodManager.
 */
package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.widget.KwaiActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testing.IocTable;

/** The phone form's chrome: title bar, logo, and taps on blank space. */
@RunWith(RobolectricTestRunner.class)
public class LoginParamsPresenterTest {

    @Test
    public void titleBarOffersForgotPasswordForTheTypedPhone() {
        // The table goes in before openPhoneForm, so the form is built with it in place.
        IocTable.install();
        LLLoginActivity activity = AccountLoginPresenterTest.openPhoneForm();
        // The logo view holds its image address as its content description, so the test can check
        // which image was asked for without loading it.
        assertEquals("https://images.example/net_icon/login_start_logo_new.webp",
                activity.findViewById(R.id.full_screen_login_logo).getContentDescription());

        KwaiActionBar titleBar = activity.findViewById(R.id.title_root);
        // A logged-out user gets the right button; the page is no back handler, so no left button.
        assertEquals(1, titleBar.getChildCount());
        TextView right = (TextView) titleBar.getChildAt(0);
        assertEquals(activity.getString(R.string.login_title_forget_password), right.getText().toString());
        ((EditText) activity.findViewById(R.id.phone_et)).setText("13800000000");
        // The phone number is typed before the click, so the click handler can put 13800000000
        // into the page address.
        right.performClick();
        // The button starts the web page for a result. The shadow records that start instead of
        // launching it, and this call takes the next recorded start.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.intent.getComponent().getClassName());
        // The page address travels inside a serialized LaunchModel extra, not as the intent data.
        String url = ((LaunchModel) started.intent.getSerializableExtra(KwaiYodaWebViewActivity.KEY_LAUNCH_MODEL)).getUrl();
        // The URL is the failure message, so a mismatch prints the whole address.
        assertTrue(url, url.contains("account=13800000000"));
    }

    @Test
    public void tapOnBlankSpaceHidesKeyboard() {
        IocTable.install();
        LLLoginActivity activity = AccountLoginPresenterTest.openPhoneForm();
        EditText phone = activity.findViewById(R.id.phone_et);
        // Focus comes first, so showSoftInput has a focused view to show the keyboard for.
        phone.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(phone, 0);
        // This precondition means the later false can only come from the root click.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // The click lands on root_view, the blank area around the fields, and not on a field.
        activity.findViewById(R.id.root_view).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
