package app.preload.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apiconfig.DegradeConfig;

import app.registry.FactoryUtils;

import com.kuaishou.gifshow.network.degrade.RequestTiming;
import com.kwai.framework.network.keyconfig.KeyConfigManager;
import com.kwai.kop.model.KopPreloadSource;

import io.reactivex.Single;

import java.util.Collections;

import network.keyconfig.KeyConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocEntry;
import testing.IocTable;

/** The KOP preload gate asks the key config's degrade rules for the path at the source's timing. */
@RunWith(RobolectricTestRunner.class)
public class KopPreloadGateTest {
    private static final int KEY_CONFIG = 910572950;

    @Before
    public void setUp() throws Exception {
        IocTable.forget(KEY_CONFIG);
        KeyConfig keyConfig = new KeyConfig();
        keyConfig.mDegradeConfig = new DegradeConfig();
        keyConfig.mDegradeConfig.mEnabled = true;
        keyConfig.mDegradeConfig.mPathTimings = Collections.singletonMap("rt/bundle_a", Collections.singletonList(RequestTiming.COLD_START));
        IocEntry.install(KEY_CONFIG, () -> new KeyConfigManager() {
            public Single<KeyConfig> requestKeyConfig(RequestTiming timing) {
                return Single.just(keyConfig);
            }

            public KeyConfig peekKeyConfig() {
                return keyConfig;
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        FactoryUtils.setProvider(null);
        // The locator keeps each service it built: drop the key config, so that other tests get their own table's.
        IocTable.forget(KEY_CONFIG);
    }

    @Test
    public void aPathDegradedAtColdStartIsReportedOnlyForTheColdStartSource() {
        KopPreloadGate gate = new KopPreloadGate();
        assertFalse(gate.canPreload(KopPreloadSource.COLD_START, "rt/bundle_a"));
        assertTrue(gate.canPreload(KopPreloadSource.FOREGROUND, "rt/bundle_a"));
        assertTrue(gate.canPreload(KopPreloadSource.COLD_START, "rt/bundle_b"));
        // A source with no request timing never consults the degrade rules.
        assertFalse(gate.canPreload(KopPreloadSource.NETWORK_CONNECT, "rt/bundle_a"));
    }
}
