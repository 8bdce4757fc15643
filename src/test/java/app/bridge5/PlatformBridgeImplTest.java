/*
 * Calls the platform namespace's bridges through BridgeCalls with a live activity and checks the
 * answers in order. It covers whether a package is installed and the dark mode flag before and
 * after switching to night qualifiers. It also covers the date picker: a picked date, a cancel,
 * and the rejection of a date not in yyyy-MM-dd form.
 */
package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.BridgeCalls;

/** The platform namespace's bridge5 calls as pages reach them: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBridgeImplTest {
    private final BridgeCalls bridge = new BridgeCalls("platform");
    /**
     * The same list as the helper's answers; each test compares it as a whole, so both order and
     * count matter.
     */
    private final List<String> results = bridge.answers;
    private final androidx.fragment.app.FragmentActivity activity =
            Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();

    @Test
    public void installedAppsAndDarkModeAreAnswered() {
        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.example.wallet";
        // Installs a fake package so hasInstalledApp can find it; "no.such.app" is left
        // uninstalled.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wallet);
        bridge.call(activity, "hasInstalledApp", "{\"identifier\":\"com.example.wallet\"}");
        bridge.call(activity, "hasInstalledApp", "{\"identifier\":\"no.such.app\"}");
        bridge.call(activity, "getDarkMode", null);
        // Switching to night qualifiers changes what the second getDarkMode call reports.
        RuntimeEnvironment.setQualifiers("+night");
        bridge.call(activity, "getDarkMode", null);
        assertEquals(Arrays.asList("{\"isInstalled\":true}", "{\"isInstalled\":false}",
                "{\"darkMode\":false}", "{\"darkMode\":true}"), results);
    }

    @Test
    public void theDatePickerAnswersThePickedDateACancelOrABadDate() {
        // The picker opens on 2024-02-29, a valid date since 2024 is a leap year; pressing the
        // positive button answers that date unchanged.
        bridge.call(activity, "showDatePicker", "{\"date\":\"2024-02-29\",\"startDate\":\"2024-01-01\",\"endDate\":\"2024-12-31\"}");
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2024, dialog.getDatePicker().getYear());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled after each dialog action, so work from the click or cancel runs
        // before the next call.
        ShadowLooper.idleMainLooper();
        // With null params the picker still opens, and cancelling it answers 0:cancel.
        bridge.call(activity, "showDatePicker", null);
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        // A dotted date is answered with an error code and the IllegalArgumentException text
        // naming the expected yyyy-MM-dd form.
        bridge.call(activity, "showDatePicker", "{\"date\":\"29.02.2024\"}");
        assertEquals(Arrays.asList("{\"date\":\"2024-02-29\"}", "0:cancel",
                "125002:java.lang.IllegalArgumentException: date is not yyyy-MM-dd: 29.02.2024"), results);
    }
}
