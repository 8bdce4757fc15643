/*
 * Builds a bare page holding only the flash switch, starting as GONE, and binds
 * FlashLightPresenter to it. The presenter's dependencies come through an AccessorRegistry: a
 * proxy host whose getPreviewReady returns a subject and whose getScanController returns a real
 * ScanController, plus a lifecycle subject. When the preview reports ready, the switch should
 * become visible. Each tap should flip both the switch's selected state and the controller's
 * flashOn.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.FeatureInfo;
import android.view.View;
import android.widget.FrameLayout;

import app.scan.model.QRCodeScanHost;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.ScanController;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scan page's flash switch: shown once the preview is ready, toggling the torch state. */
@RunWith(RobolectricTestRunner.class)
public class FlashLightPresenterTest {

    @Test
    public void previewReadyShowsSwitchAndTapsToggleTorch() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The flash feature is registered before the presenter binds, so any feature query made
        // during binding already sees it.
        FeatureInfo flashFeature = new FeatureInfo();
        flashFeature.name = "android.hardware.camera.flash";
        shadowOf(activity.getPackageManager()).addSystemAvailableFeature(flashFeature);
        FrameLayout page = new FrameLayout(activity);
        View flash = new View(activity);
        flash.setId(R.id.flash_light_switcher);
        // The switch starts GONE, so seeing VISIBLE later shows that the presenter changed it.
        flash.setVisibility(View.GONE);
        page.addView(flash);
        activity.setContentView(page);

        PublishSubject<Boolean> previewReady = PublishSubject.create();
        ScanController controller = new ScanController(new CameraPreviewV2(activity));
        // Only getPreviewReady and getScanController answer; every other method returns null. A
        // proxy method with a primitive return type would throw a NullPointerException when that
        // null is unboxed.
        QRCodeScanHost host = (QRCodeScanHost) Proxy.newProxyInstance(QRCodeScanHost.class.getClassLoader(),
                new Class<?>[] {QRCodeScanHost.class}, (proxy, method, args) ->
                        method.getName().equals("getPreviewReady") ? previewReady
                                : method.getName().equals("getScanController") ? controller : null);
        // The presenter looks its dependencies up by key: the host under
        // "KEY_QRCODE_MANAGER_DELEGATE" and the lifecycle subject under "KEY_PAGE_LIFE_CYCLE".
        AccessorRegistry registry = AccessorRegistry.of();
        registry.putByKey("KEY_QRCODE_MANAGER_DELEGATE", new Accessor<Object>() {
            @Override
            public Object get() {
                return host;
            }
        });
        // Nothing is ever emitted on this subject, so only the preview-ready subject drives what
        // the test sees.
        PublishSubject<Integer> lifeCycle = PublishSubject.create();
        registry.putByKey("KEY_PAGE_LIFE_CYCLE", new Accessor<Object>() {
            @Override
            public Object get() {
                return lifeCycle;
            }
        });
        PresenterV2 root = new PresenterV2();
        root.add(new FlashLightPresenter());
        // create attaches the presenter to the view before bind supplies the registry, and the
        // calls are made in that order.
        root.create(page);
        root.bind(registry);

        // A PublishSubject delivers only to current subscribers, so this emit must come after bind
        // has subscribed.
        previewReady.onNext(true);
        assertEquals(View.VISIBLE, flash.getVisibility());
        flash.performClick();
        assertTrue(flash.isSelected());
        assertTrue(controller.flashOn);
        // The second tap must restore both the view state and flashOn, so the switch toggles
        // rather than only turning the flash on.
        flash.performClick();
        assertFalse(flash.isSelected());
        assertFalse(controller.flashOn);
        root.destroy();
    }
}
