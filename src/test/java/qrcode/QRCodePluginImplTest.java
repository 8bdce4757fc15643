/*
 * Checks how QRCodePluginImpl.startScan launches the scan screen from the activity in front.
 * startHost flags a rule registry ready and installs it, together with a downloader, in the
 * service table under numeric keys. It then starts HostActivity so that an activity is current.
 * One test takes the plain path to a QRCodeScanActivity intent carrying a ScanParam extra. The
 * other adds an interceptor that claims the request, so no activity starts. tearDown clears the
 * factory provider after each test.
 */
package qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.qrcode.QrSoDownloader;
import app.registry.FactoryUtils;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import params.ScanParam;
import rules.QRCodeRuleRegistry;
import scanresolve.ScanInterceptors;
import scanresolve.ScanParamInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import testing.IocEntry;

@RunWith(RobolectricTestRunner.class)
public class QRCodePluginImplTest {

    /**
     * An empty subclass, so Robolectric can start a real activity on the app's own activity base
     * class.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @After
    public void tearDown() {
        FactoryUtils.setProvider(null);
    }

    private static HostActivity startHost() {
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        // The registry is flagged ready by hand before it is installed.
        registry.ready = true;
        // The services that startScan asks for.
        IocEntry.install(-930908567, QrSoDownloader::new, -1601389315, () -> registry);
        return Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    @Test
    public void startScanOpensTheScanScreenWithItsParamsFromTheCurrentActivity() {
        HostActivity host = startHost();

        // Null scene builder and null second argument take the default path.
        new QRCodePluginImpl().startScan(null, null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), started.getComponent().getClassName());
        // The extra is cast to ScanParam, so an extra of another serializable type would fail
        // here.
        assertNotNull((ScanParam) started.getSerializableExtra("KEY_SCAN_PARAM"));
    }

    @Test
    public void anInterceptorThatTakesTheRequestKeepsTheScanScreenShut() {
        HostActivity host = startHost();
        List<String> asked = new ArrayList<>();
        ScanParamInterceptor interceptor = new ScanParamInterceptor() {
            public String getName() {
                return "test";
            }

            public boolean intercept(ScanParam scanParam) {
                asked.add(scanParam.mScanPageSource);
                return true;
            }
        };
        // interceptors is a shared static list. Removing the interceptor in finally keeps it from
        // leaking into other tests, even if startScan throws.
        ScanInterceptors.interceptors.add(interceptor);
        try {
            new QRCodePluginImpl().startScan(new ScanParam.Builder().setScene("shop"), null);
        } finally {
            ScanInterceptors.interceptors.remove(interceptor);
        }

        // The interceptor was asked exactly once, with the scene "shop" as page source, and by
        // returning true it kept any activity from starting.
        assertEquals(Collections.singletonList("shop"), asked);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
