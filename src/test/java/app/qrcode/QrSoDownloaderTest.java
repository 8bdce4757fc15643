package app.qrcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import com.smile.gifshow.annotation.plugin.Factory;
import com.velbeno.gifshow.util.rx.RxBus;
import event.MmuLibLoadedEvent;
import io.reactivex.observers.TestObserver;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import play.PlayHost;
import provider.IOCProvider;

@RunWith(RobolectricTestRunner.class)
public class QrSoDownloaderTest {

    @Before
    public void setUp() {
        // The IOC table's plugin loader (createSingleton 5639491), while that table is not in the build.
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return null; }
            public Factory createSingleton(Integer id) {
                return id != 5639491 ? null : new Factory<PlayHost>() {
                    public PlayHost newInstance() {
                        return new PlayHost();
                    }
                };
            }
        });
        QrSoDownloader.downloading = false;
        QrSoDownloader.mmuNewLibLoaded = false;
    }

    @After
    public void tearDown() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void requireLoadWithoutTheQrPluginLoadsNothingAndAllowsANewTry() {
        TestObserver<MmuLibLoadedEvent> events = RxBus.INSTANCE.toObservable(MmuLibLoadedEvent.class).test();

        new QrSoDownloader().requireLoad();

        assertFalse(new QrSoDownloader().isMmuLibLoaded());
        assertFalse(QrSoDownloader.downloading);
        events.assertNoValues();
    }

    @Test
    public void loadMmuNewLibAnswersFromTheFlagThenFromThePluginHost() {
        assertFalse(QrSoDownloader.loadMmuNewLib());

        QrSoDownloader.mmuNewLibLoaded = true;
        assertTrue(QrSoDownloader.loadMmuNewLib());
    }

    @Test
    public void aDownloadedPluginWhoseLibraryFailsToLoadLeavesTheFlagOff() {
        QrSoDownloader.downloading = true;

        QrMmuLoadHandler.INSTANCE.accept(Boolean.TRUE);

        assertFalse(QrSoDownloader.mmuNewLibLoaded);
        assertFalse(QrSoDownloader.downloading);
    }
}
