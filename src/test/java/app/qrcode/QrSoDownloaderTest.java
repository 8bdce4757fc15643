/*
 * Tests the QR library download flow, whose state lives in static flags on QrSoDownloader. Because
 * statics outlive a single test in the process, setUp resets those flags and registers a plugin
 * loader under the IOC key, and tearDown clears the factory provider. The tests cover a load of
 * the shipped plugin, the publishing of one loaded event, installing a plugin that is not yet
 * loaded, and how the failure and load handlers leave the flags.
 */
package app.qrcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import com.kwai.plugin.dva.Dva;
import com.velbeno.gifshow.plugin.impl.search.util.SearchLoadPolicy;
import com.velbeno.gifshow.util.rx.RxBus;
import event.MmuLibLoadedEvent;
import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import locator.ServiceLocator;
import play.PlayHost;
import pluginload.PluginLoadService;

import testing.IocEntry;

@RunWith(RobolectricTestRunner.class)
public class QrSoDownloaderTest {

    @Before
    public void setUp() {
        // The IOC table's plugin loader (createSingleton 5639491), while that table is not in the build.
        IocEntry.install(5639491, PlayHost::new);
        // Both flags are static and may be left set by an earlier test, so they are reset here to
        // keep each test independent.
        QrSoDownloader.downloading = false;
        QrSoDownloader.mmuNewLibLoaded = false;
    }

    @After
    public void tearDown() {
        // Resets the provider after each test so that state from this class does not leak into
        // later test classes.
        FactoryUtils.setProvider(null);
    }

    @Test
    public void requireLoadLoadsTheShippedQrPluginsLibraryAndAllowsANewTry() {
        // The subscription is made before requireLoad, so an event published during that call is
        // captured. The test expects exactly one.
        TestObserver<MmuLibLoadedEvent> events = RxBus.INSTANCE.toObservable(MmuLibLoadedEvent.class).test();

        new QrSoDownloader().requireLoad();

        assertTrue(new QrSoDownloader().isMmuLibLoaded());
        // downloading back at false after a finished load is what lets a later call start a new
        // attempt.
        assertFalse(QrSoDownloader.downloading);
        events.assertValueCount(1);
    }

    @Test
    public void aShippedPluginNotYetLoadedIsInstalledByTheLoad() {
        // Clearing every installed plugin forces the load to install eve_kit, instead of finding
        // it already loaded.
        Dva.instance().getPluginInstallManager().clearAllPlugins();

        ((PluginLoadService) ServiceLocator.get(5639491)).load(SearchLoadPolicy.SILENT, "eve_kit").test().assertValue(true);

        assertTrue(Dva.instance().isLoaded("eve_kit"));
    }

    @Test
    public void aFailedDownloadAllowsANewTry() {
        // This stands in for a download in progress, so the test can check that the failure
        // handler clears the flag.
        QrSoDownloader.downloading = true;

        QrDownloadFailureHandler.INSTANCE.accept(new java.io.IOException("offline"));

        assertFalse(QrSoDownloader.downloading);
    }

    @Test
    public void aDownloadedPluginWhoseLibraryFailsToLoadLeavesTheFlagOff() {
        QrSoLoadHandler.INSTANCE.accept(Boolean.TRUE); // iconv: no plugin here ships it

        assertFalse(QrSoDownloader.soLibsLoaded);
    }
}
