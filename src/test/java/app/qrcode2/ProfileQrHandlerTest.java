/*
 * Checks that a profile link, /u/ followed by an encrypted user id, opens that user's profile.
 * encode builds the id as a link carries it: SKIPJACK over the id's eight big-endian bytes with
 * the app's key, then URL-safe Base64. With openProfilePatterns set, the profile starts for result
 * with request code 1890, and the scanning activity finishes once a result comes back. With the
 * patterns empty, the app's own host qr.example.com is taken. A path segment that is not an
 * encrypted id is refused.
 */
package app.qrcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.QRCodeConfigUpdater;

import java.nio.ByteBuffer;
import java.util.Collections;

import org.bouncycastle.crypto.engines.SkipjackEngine;
import org.bouncycastle.crypto.params.KeyParameter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import codec.LongDecoder;
import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;
import service.ServiceLocator;
import testing.IocTable;

/** A scanned profile link, through the scan screens' handlers and the program's IOC table. */
@RunWith(RobolectricTestRunner.class)
public class ProfileQrHandlerTest {

    /**
     * A bare GifshowActivity subclass, so Robolectric can build a real activity of that type.
     */
    public static class ScanningActivity extends GifshowActivity {
    }

    /** The id as a profile link carries it: SKIPJACK (BouncyCastle's) under the app's key digits, URL-safe Base64. */
    private static String encode(long id) {
        // SKIPJACK takes a ten-byte key; each byte is the low eight bits of the app's key entry at
        // the same index.
        byte[] key = new byte[10];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) LongDecoder.KeyHolder.engine.keys[i];
        }
        SkipjackEngine engine = new SkipjackEngine();
        engine.init(true, new KeyParameter(key));
        // One 64-bit block: the id as eight big-endian bytes goes in, and eight encrypted bytes
        // come out.
        byte[] out = new byte[8];
        engine.processBlock(ByteBuffer.allocate(8).putLong(id).array(), 0, out, 0);
        // Eight bytes become eleven Base64 characters without padding; the URL-safe alphabet keeps
        // the result usable as a path segment.
        return Base64.encodeToString(out, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Test
    public void aProfileLinkOpensThatProfileForResultAndTheScannerClosesOnReturn() {
        IocTable.install();
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("openProfilePatterns", "[\"u\\\\.shop\\\\.test\"]"));
        GifshowActivity activity = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        QRCodeConfigUpdater.INSTANCE.accept(0);
        QRCodeRuleRegistry registry = (QRCodeRuleRegistry) ServiceLocator.get(-1601389315);

        assertTrue(registry.scan(activity, new QrScanResult().setQRCodeResult("https://u.shop.test/u/" + encode(1234567890123L)))
                .blockingFirst().isConsumed());
        ShadowActivity.IntentForResult profile = shadow.getNextStartedActivityForResult();
        assertEquals(1890, profile.requestCode);
        assertEquals("kwai://profile/1234567890123", profile.intent.getDataString());
        assertFalse(activity.isFinishing());
        // The scanner stays open while the profile is shown and finishes only when the profile
        // request returns a result.
        shadow.receiveResult(profile.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());

        // handle is called directly, with no registry, and returns false for this segment.
        assertFalse(new ProfileQrHandler().handle(activity, new QrScanResult().setQRCodeResult("https://u.shop.test/u/QUJD")));
    }

    @Test
    public void withoutConfiguredPatternsAProfileLinkOnTheAppsOwnHostOpensThatProfile() {
        IocTable.install();
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("openProfilePatterns", "[]"));
        GifshowActivity activity = Robolectric.buildActivity(ScanningActivity.class).setup().get();
        QRCodeConfigUpdater.INSTANCE.accept(0);
        QRCodeRuleRegistry registry = (QRCodeRuleRegistry) ServiceLocator.get(-1601389315);

        // The scan source is set to the home menu tag for this case.
        assertTrue(registry.scan(activity, new QrScanResult().setQRCodeResult("https://qr.example.com/u/" + encode(42L))
                .setScanSource("TAG_FROM_HOME_MENU")).blockingFirst().isConsumed());
        assertEquals("kwai://profile/42", Shadows.shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
