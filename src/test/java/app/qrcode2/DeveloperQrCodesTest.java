package app.qrcode2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;

/** The developer codes act on a test channel only; this build's channel (AppEnvironment.CHANNEL) is not one. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperQrCodesTest {

    @Test
    public void offATestChannelTheDeveloperCodesAreNotTaken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new MockEnvQrHandler());
        registry.rules.add(new PluginConfigQrHandler());
        registry.rules.add(new KwaiLoggerResolver());
        registry.rules.add(new KwaiFtTestResolver());

        for (String code : new String[] {"kwaimockenv://qrcode?env=1", "kwai://syncpluginconfig?id=p",
                "llmerchant://openloggerchannel", "likeresource://test?likeCdn=https://cdn.test/r.zip"}) {
            assertFalse(code, registry.scan(activity, new QrScanResult().setQRCodeResult(code)).blockingFirst().isConsumed());
        }
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
