/*
 * Checks the country code of the phone form. The form starts at +86, and a tap on the country row
 * starts SelectCountryActivity for result with request code 256. An OK result with COUNTRY_CODE
 * "852" shows "+852" in both code views, and a canceled result keeps the shown code. The country
 * page itself finishes with RESULT_OK and the code once its LoginViewModel's code is set. It
 * survives recreation with its fragment and finishes on back.
 */
package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.login2.LoginViewModel;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.IocTable;

/** The country code of the phone form: picked on the country page, shown in the form. */
@RunWith(RobolectricTestRunner.class)
public class CountryCodePresenterTest {

    @Test
    public void pickedCodeIsShownAndACancelKeepsIt() {
        // Installs the IoC table before opening the form through AccountLoginPresenterTest's
        // helper.
        IocTable.install();
        LLLoginActivity activity = AccountLoginPresenterTest.openPhoneForm();
        TextView code = activity.findViewById(R.id.country_code_tv);
        assertEquals("+86", code.getText().toString());

        activity.findViewById(R.id.country_code_layout).performClick();
        // The form starts the country page for result, and the request code is expected to be 256.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(256, started.requestCode);
        assertEquals(SelectCountryActivity.class.getName(), started.intent.getComponent().getClassName());
        // The returned code has no plus sign; the form shows it with "+" in front.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("COUNTRY_CODE", "852"));
        assertEquals("+852", code.getText().toString());
        // The SMS code is asked for with the picked code.
        assertEquals("+852", ((TextView) activity.findViewById(R.id.country_code)).getText().toString());

        activity.findViewById(R.id.country_code_layout).performClick();
        started = shadowOf(activity).getNextStartedActivityForResult();
        // A canceled result with no data intent leaves the shown code unchanged.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertEquals("+852", code.getText().toString());
    }

    @Test
    public void countryPageReturnsThePickedCode() {
        SelectCountryActivity page = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        // Setting the code on the activity's view model is enough to finish the page with that
        // code as its result.
        new ViewModelProvider(page).get(LoginViewModel.class).getCountryCode().setValue("852");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("852", shadowOf(page).getResultIntent().getStringExtra("COUNTRY_CODE"));
    }

    @Test
    public void countryPageStaysOpenThroughARotationAndBackThenClosesIt() {
        ActivityController<SelectCountryActivity> controller = Robolectric.buildActivity(SelectCountryActivity.class).setup();
        SelectCountryActivity before = controller.get();
        // recreate stands in for a rotation: the old instance must not finish, and the new one
        // must still hold the LLSelectCountryFragment.
        controller.recreate();
        assertFalse(before.isFinishing());
        SelectCountryActivity page = controller.get();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("LLSelectCountryFragment"));
        assertFalse(page.isFinishing());

        // Back is dispatched, then all UI tasks, delayed ones included, run before the page is
        // checked for finishing.
        page.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertTrue(page.isFinishing());
    }
}
