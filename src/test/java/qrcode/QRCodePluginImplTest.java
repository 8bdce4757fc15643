package qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.qrcode.QrSoDownloader;
import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import params.ScanParam;
import provider.IOCProvider;
import rules.QRCodeRuleRegistry;

@RunWith(RobolectricTestRunner.class)
public class QRCodePluginImplTest {

    public static class HostActivity extends GifshowActivity {
    }

    @After
    public void tearDown() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void startScanOpensTheScanScreenWithItsParamsFromTheCurrentActivity() {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.ready = true;
        // The IOC table's services that startScan asks for, while that table is not in the build.
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return null; }
            public Factory createSingleton(Integer id) {
                if (id == -930908567) {
                    return new Factory<QrSoDownloader>() {
                        public QrSoDownloader newInstance() {
                            return new QrSoDownloader();
                        }
                    };
                }
                return id != -1601389315 ? null : new Factory<QRCodeRuleRegistry>() {
                    public QRCodeRuleRegistry newInstance() {
                        return registry;
                    }
                };
            }
        });
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        new QRCodePluginImpl().startScan(null, null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull((ScanParam) started.getSerializableExtra("KEY_SCAN_PARAM"));
    }
}
