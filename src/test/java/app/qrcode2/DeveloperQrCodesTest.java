/*
 * Checks four developer QR codes: plug-in config sync, test resource download, mock environment
 * and logger channel. Through the program's rule registry they are consumed when the test-channel
 * system property is set. The same four handlers in a bare registry, without that property,
 * consume none. scanOnTestChannel installs the IOC table, fills the handlers through
 * QRCodeConfigUpdater, takes the registry from ServiceLocator and sets the property only around
 * the scan. Plug-ins are injected by id. The @After step forgets them and clears queued toasts, so
 * one test's stubs do not reach the next.
 */
package app.qrcode2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velbeno.plugin.qrcode.api.QRCodeConfigUpdater;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.factory.FactoryHolder;
import app.home3.IntentLauncher;
import app.toast.KsToast;
import env.AppEnvironment;
import panel.PanelHost;
import qrresult.QrScanResult;
import rules.QRCodeRuleRegistry;
import service.ServiceLocator;
import testing.IocTable;
import testing.JsonServer;
import testing.ToastQueue;

/** The developer codes, through the scan screens' handlers: taken on a test-channel build only. */
@RunWith(RobolectricTestRunner.class)
public class DeveloperQrCodesTest {

    /**
     * JUnit makes a new instance per test method, so each test gets its own activity; started
     * activities are read from its shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Scans code through the program's rule registry on a test-channel build; true when it was consumed. */
    private boolean scanOnTestChannel(String code) {
        IocTable.install();
        // Fills the scan screens' handlers before the registry is fetched from ServiceLocator.
        QRCodeConfigUpdater.INSTANCE.accept(0);
        QRCodeRuleRegistry registry = (QRCodeRuleRegistry) ServiceLocator.get(-1601389315);
        // Set just before the scan and cleared in finally, so a thrown error cannot leave later
        // tests on a test channel.
        System.setProperty(AppEnvironment.TEST_CHANNEL_SETTING, "true");
        try {
            // blockingFirst waits for the registry's first result, so whether the code was
            // consumed is known before the property is cleared.
            return registry.scan(activity, new QrScanResult().setQRCodeResult(code)).blockingFirst().isConsumed();
        } finally {
            System.clearProperty(AppEnvironment.TEST_CHANNEL_SETTING);
        }
    }

    /** Hands in a plug-in under id, as the plug-in host would (FactoryHolder keeps it until forgetPlugin). */
    private static void plugin(int id, Object instance) throws Exception {
        // The order matters: the instance goes into the table, forgetPlugin drops what
        // FactoryHolder held for id, and get(id) then takes the new instance. install brings back
        // the program's table while FactoryHolder keeps the instance.
        IocTable.only(id, instance);
        IocTable.forgetPlugin(id);
        FactoryHolder.get(id);
        IocTable.install();
    }

    @After
    public void programPlugins() throws Exception {
        // Both ids that plugin() injects in this class are forgotten after each test, and toasts
        // left by the test are dropped.
        IocTable.forgetPlugin(281357151);
        IocTable.forgetPlugin(-627288426);
        ToastQueue.clear();
    }

    @Test
    public void aPluginConfigLinkSyncsThatConfigOnThisChannel() throws Exception {
        List<String> synced = new ArrayList<>();
        plugin(281357151, new PanelHost() {
            @Override
            public void handleSyncConfig(String channel, Uri uri) {
                // Channel and uri are joined into one string, so a single assertion checks both.
                synced.add(channel + " " + uri);
            }
        });

        assertTrue(scanOnTestChannel("kwai://syncpluginconfig?id=p"));
        // The channel handed in is DEFAULT, and the uri is the scanned text unchanged.
        assertEquals("[DEFAULT kwai://syncpluginconfig?id=p]", synced.toString());
    }

    @Test
    public void aTestResourceLinkToastsAndDownloadsTheResource() throws Exception {
        // The link's likeCdn points at this local server, so the download goes there and can be
        // counted.
        try (JsonServer cdn = new JsonServer().answer("/r.json", "{\"frames\":1}")) {
            assertTrue(scanOnTestChannel("likeresource://test?likeCdn=" + cdn.url() + "/r.json"));
            // The toast is posted to the main looper, so the looper is idled before
            // KsToast.getCurrent() is read.
            ShadowLooper.idleMainLooper();
            assertEquals("开始下载资源", KsToast.getCurrent().builder.getText().toString());
            File file = new File(activity.getFilesDir(), "ACTIVITY_RESOURCE/r.json");
            // The download finishes off the main thread; await polls until r.json exists under the
            // activity's files directory in ACTIVITY_RESOURCE.
            assertTrue(JsonServer.await(file::isFile));
            // The resource is fetched exactly once.
            assertEquals(1, cdn.requestsTo("/r.json").size());
        }
    }

    @Test
    public void aMockEnvironmentCodeIsHandedToTheLauncherPlugin() throws Exception {
        List<Intent> launched = new ArrayList<>();
        plugin(-627288426, new IntentLauncher() {
            @Override
            public void start(Intent intent) {
                launched.add(intent);
            }

            @Override
            public boolean isReady() {
                return true;
            }
        });

        assertTrue(scanOnTestChannel("kwaimockenv://qrcode?env=1"));
        // The launcher receives an ACTION_VIEW intent whose data is the scanned code unchanged.
        assertEquals(Intent.ACTION_VIEW, launched.get(0).getAction());
        assertEquals("kwaimockenv://qrcode?env=1", launched.get(0).getDataString());
    }

    @Test
    public void theLoggerChannelCodeOpensTheLoggerChannelLink() {
        assertTrue(scanOnTestChannel("llmerchant://openloggerchannel"));
        // No plug-in is injected here; the view intent is started on the scanning activity itself.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("llmerchant://openloggerchannel", opened.getDataString());
    }

    @Test
    public void offATestChannelTheDeveloperCodesAreNotTaken() {
        // A bare registry holding only the four developer handlers, with the test-channel property
        // not set.
        QRCodeRuleRegistry registry = new QRCodeRuleRegistry();
        registry.rules.add(new MockEnvQrHandler());
        registry.rules.add(new PluginConfigQrHandler());
        registry.rules.add(new KwaiLoggerResolver());
        registry.rules.add(new KwaiFtTestResolver());

        // One code per handler; each assertFalse carries the code as its message, so a failure
        // names the code.
        for (String code : new String[] {"kwaimockenv://qrcode?env=1", "kwai://syncpluginconfig?id=p",
                "llmerchant://openloggerchannel", "likeresource://test?likeCdn=https://cdn.test/r.zip"}) {
            assertFalse(code, registry.scan(activity, new QrScanResult().setQRCodeResult(code)).blockingFirst().isConsumed());
        }
        // Besides not consuming the codes, none of the handlers started an activity.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
