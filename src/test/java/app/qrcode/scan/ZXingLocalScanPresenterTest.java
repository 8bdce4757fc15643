/*
 * Checks that ZXingLocalScanPresenter, bound under a PresenterV2 root, reacts to the resource-load
 * subject. A true value starts nothing. A false value starts CaptureActivity for result with
 * request code 1. The test turns the enableBaseQRCodeScan switch on and hands the subject and a
 * ScanParam to the presenter through an AccessorRegistry keyed by string. It then pushes values by
 * hand and reads started activities from the Robolectric shadow.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.zxing.activity.CaptureActivity;

import io.reactivex.subjects.PublishSubject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import params.ScanParam;

/** The ZXing capture page as fallback when the native scanner's resources fail to load. */
@RunWith(RobolectricTestRunner.class)
public class ZXingLocalScanPresenterTest {

    /**
     * A bare GifshowActivity subclass, so Robolectric can build a real activity of that type for
     * the presenter's page.
     */
    public static class ScanActivity extends GifshowActivity {
    }

    @Test
    public void failedResourceLoadOpensCapturePageForResultOne() {
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableBaseQRCodeScan", "true"));
        GifshowActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        // A PublishSubject delivers only what is pushed after subscription, so the presenter sees
        // exactly the two values sent below.
        PublishSubject<Boolean> resourceLoad = PublishSubject.create();
        ScanParam param = new ScanParam();
        AccessorRegistry registry = AccessorRegistry.of();
        // These string keys must match the ones the presenter asks the registry for; each accessor
        // returns the same instance the test drives.
        registry.putByKey("KEY_RESOURCE_LOAD_FINISH", new Accessor<Object>() {
            @Override
            public Object get() {
                return resourceLoad;
            }
        });
        registry.putByKey("KEY_SCAN_PARAM", new Accessor<Object>() {
            @Override
            public Object get() {
                return param;
            }
        });
        PresenterV2 root = new PresenterV2();
        root.add(new ZXingLocalScanPresenter());
        // create with the page view comes before bind with the registry, the order PresenterV2
        // runs its children in.
        root.create(page);
        root.bind(registry);

        resourceLoad.onNext(true);
        // A successful resource load must not open the fallback page.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        resourceLoad.onNext(false);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The fallback is started for result, with request code 1, not as a plain start.
        assertEquals(1, started.requestCode);
        root.destroy();
        // SwitchConfigManager is a singleton, so the switch is set back to "false" rather than
        // left on for later tests.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableBaseQRCodeScan", "false"));
    }
}
