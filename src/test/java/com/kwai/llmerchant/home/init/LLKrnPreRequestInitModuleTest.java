package com.kwai.llmerchant.home.init;

import static org.junit.Assert.assertEquals;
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

import testing.JsonServer;

/** The home page's start-up pre-request, as the init table starts it, with the app's KRN pre-request config. */
@RunWith(RobolectricTestRunner.class)
public class LLKrnPreRequestInitModuleTest {
    private static final String HOME_URL = "https://API/rest/n/merchant/home";
    private final PageRequest homeRequest = new PageRequest("SyvoRaMerchantHome", HOME_URL);

    @Before
    public void setUp() {
        testing.KrnParams.install();
        Map<String, String> switches = new HashMap<>();
        switches.put("KRNPreRequestForAndroid", "{\"SyvoRaMerchantHome\":[{\"url\":\"" + HOME_URL + "\"}]}");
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
        try (JsonServer server = new JsonServer().answer("/rest/n/merchant/home", "{\"result\":1}").asApiHost()) {
            QCurrentUser.ME.startEdit().setId("").setPassToken("").commitChanges();
            new LLKrnPreRequestInitModule().execute();
            assertFalse(preRequested());

            QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
            new LLKrnPreRequestInitModule().execute();
            assertTrue(preRequested());
            // The app's pre-request handler sends it to the API host; its response waits for the page.
            KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
            assertTrue(JsonServer.await(() -> optimizer.preRequestHandler.entries.values().stream().anyMatch(entry -> entry.response != null)));
            assertEquals(1, server.requestsTo("/rest/n/merchant/home").size());
        }
    }
}
