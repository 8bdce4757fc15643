package com.kwai.llmerchant.home.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.lbs.StartupService;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import service.ServiceLocator;
import testing.JsonServer;

/**
 * The home page's start-up pre-request, as the init table starts it at the next start, with the
 * user and the KRN pre-request config that the last run stored. KRN and its pre-request layer start
 * once a process, so this class runs in its own sandbox, as a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "krnprefetch")
public class LLKrnPreRequestInitModuleTest {

    private static void start() {
        ((StartupService) ServiceLocator.get(-441451602)).getStartupConfig().execute();
    }

    @Test
    public void aLoggedOutStartSendsNoPreRequestAndALoggedInOneSendsTheConfiguredOne() throws Exception {
        try (JsonServer server = new JsonServer().answer("/rest/n/merchant/home", "{\"result\":1}").asApiHost()) {
            Map<String, String> switches = new HashMap<>();
            switches.put("KRNPreRequestForAndroid", "{\"SyvoRaMerchantHome\":[{\"url\":\"https://API/rest/n/merchant/home\"}]}");
            switches.put("enableOptTTI", "true");
            SwitchConfigManager.getInstance().updateSwitches(switches);
            start();
            Thread.sleep(200);
            assertEquals(0, server.requestsTo("/rest/n/merchant/home").size());

            QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
            start();
            assertTrue(JsonServer.await(() -> server.requestsTo("/rest/n/merchant/home").size() == 1));
        }
    }
}
