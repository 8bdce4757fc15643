package app.qrcode2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;

@RunWith(RobolectricTestRunner.class)
public class StudioPostQrResolverTest {

    /**
     * A fresh registry with only this resolver, so a false result means it declined the text.
     */
    private static QrScanResult scan(Activity activity, String text) {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new StudioPostQrResolver());
        return registry.scan(activity, new QrScanResult().setQRCodeResult(text)).blockingFirst();
    }

    /** The post plugin loads behind the install dialog; with no plugin server the load fails and the scanner closes. */
    @Test
    public void studioCodeLoadsThePostPluginAndAFailedLoadClosesTheScanner() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertFalse(scan(activity, "hello").isConsumed());
        assertTrue(scan(activity, "studio://post?x=1").isConsumed());
        // The failed load arrives asynchronously. The loop waits at most 50 rounds of 20 ms, about
        // one second, idling the main looper each round so posted work runs, and stops once the
        // activity is finishing.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
    }
}
