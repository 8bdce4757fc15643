/*
 * Checks KRN exception degrade on a host backed by a real activity. A model with degradeType "1"
 * is refused, starts nothing and leaves the handled flag true. A model with no degradeType opens
 * the web view activity and sets the flag.
 */
package kds.degrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.krn.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;

import launch.LaunchHost;

import app.registry.FactoryUtils;

import testing.IocTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnExceptionDegradeTest {

    /**
     * Every model carries a degradeUrl; degradeType is added only when given, so null builds a
     * model without one.
     */
    private static LaunchModel model(String degradeType) {
        Bundle options = new Bundle();
        options.putString("degradeUrl", "https://m.example.com/shop");
        if (degradeType != null) {
            options.putString("degradeType", degradeType);
        }
        return new LaunchModel("shop", "Home", "Shop", options);
    }

    /**
     * Clears the factory provider that IocTable.install set, so it does not carry into other
     * tests.
     */
    @After
    public void removeIoc() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void aFailedPageFallsBackToItsWebPageOnlyForDegradeTypeZero() {
        // Installed before the enabled check and the degrade calls.
        IocTable.install();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous host write the flag. It starts true, so the first
        // case shows only that refusal does not clear it.
        boolean[] handled = {true};
        LaunchHost host = new LaunchHost() {
            @Override
            public FragmentActivity getActivity() {
                return activity;
            }

            @Override
            public void setDegradeHandled(boolean value) {
                handled[0] = value;
            }
        };

        assertTrue(KrnExceptionDegrade.instance.isExceptionDegradeEnabled());
        assertFalse(KrnExceptionDegrade.instance.tryDegrade(host, model("1")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(handled[0]);

        // Reset to false so the second case proves degrading sets it true.
        handled[0] = false;
        assertTrue(KrnExceptionDegrade.instance.tryDegrade(host, model(null)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(handled[0]);
    }
}
