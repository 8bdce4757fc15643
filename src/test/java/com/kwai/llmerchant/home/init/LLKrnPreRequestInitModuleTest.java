package com.kwai.llmerchant.home.init;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.prerequest.PageRequest;
import com.kuaishou.krn.prerequest.PreRequestManager;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.HashMap;
import java.util.Map;

import kds.network.KdsNetworkOptimizer;
import kdsnetwork.ConfigLoadListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home page's start-up pre-request, as the init table starts it, with the app's KRN pre-request config. */
@RunWith(RobolectricTestRunner.class)
public class LLKrnPreRequestInitModuleTest {
    private final PageRequest homeRequest = new PageRequest("SyvoRaMerchantHome", "https://m.example.com/api/home");

    @Before
    public void setUp() {
        testing.KrnParams.install();
        Map<String, String> switches = new HashMap<>();
        switches.put("KRNPreRequestForAndroid", "{\"SyvoRaMerchantHome\":[{\"url\":\"https://m.example.com/api/home\"}]}");
        switches.put("enableOptTTI", "true");
        SwitchConfigManager.getInstance().updateSwitches(switches);
        // The pre-request layer sets up KRN's network optimizer when it is first asked for.
        PreRequestManager.getInstance();
        KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
        new ConfigLoadListener(optimizer).onLoaded(optimizer.getConfigLoader().loadAll(new ConfigLoadListener(optimizer)));
        LLKrnPreRequestInitModule.ttiEnabled = null;
    }

    @After
    public void tearDown() {
        KrnManager.getInstance().commonParams = null;
        LLKrnPreRequestInitModule.ttiEnabled = null;
    }

    private boolean preRequested() throws InterruptedException {
        for (int i = 0; i < 100 && !PreRequestManager.getInstance().canUsePreRequest(homeRequest, null, null, false); i++) {
            Thread.sleep(10);
        }
        return PreRequestManager.getInstance().canUsePreRequest(homeRequest, null, null, false);
    }

    @Test
    public void aLoggedOutStartSendsNoPreRequestAndALoggedInOneDoes() throws Exception {
        QCurrentUser.ME.startEdit().setId("").setPassToken("").commitChanges();
        new LLKrnPreRequestInitModule().execute();
        assertFalse(preRequested());

        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        new LLKrnPreRequestInitModule().execute();
        assertTrue(preRequested());
    }
}
