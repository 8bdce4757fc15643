/*
 * Tests the pre-request manager singleton in three ways. Entering a KRN URI for a bundle listed in
 * the KRNPreRequestForAndroid switch makes that URL usable only when the start-up config supplies
 * a pre-request config. Reported timing turns a stored response time into a wait time. The bridge
 * maps a promise rejection with a text code to code -1. The tests swap KrnEnv's start-up config,
 * reload the KRN optimizer's configs by hand, and restore the saved config afterwards.
 */
package com.kuaishou.krn.prerequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.kuaishou.krn.KrnManager;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.kds.networkoptimize.KdsRequest;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bridging.BridgeCall;
import bridging.PageDurationCalculator;

import intercept.NetworkInterceptResult;

import kds.network.ExpConfig;
import kds.network.KdsNetworkOptimizer;

import kdsnetwork.ConfigLoadListener;

import krnconfig.KrnPreRequestConfig;

import krnenv.KrnEnv;

import kdsprerequest.PageLoadRecord;

import krninit.KrnInitConfig;

import krntiming.TimingInfo;

import okhttp3.Interceptor;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.KrnParams;
import testing.PlainKrnConfig;

import wrappers.PromiseCallback;

@RunWith(RobolectricTestRunner.class)
public class PreRequestManagerTest {
    /**
     * Holds the start-up config found in KrnEnv before each test so that tearDown can put it back,
     * because the tests overwrite the field on the shared INSTANCE.
     */
    private KrnInitConfig appConfig;

    /** The app's KRN start-up config with a pre-request config given. */
    public static KrnInitConfig withPreRequestConfig() {
        // A pre-request config whose hooks do the least they can: duration is end minus start,
        // switch observers and pre-connects are ignored, there is no current activity, and
        // interception hands back the result it was given.
        KrnPreRequestConfig preRequestConfig = new KrnPreRequestConfig() {
            @Override
            public PageDurationCalculator getDurationCalculator() {
                // For example, start 1000 and end 2000 give a duration of 1000.
                return (start, end) -> end - start;
            }

            @Override
            public <T> void addSwitchObserver(String key, ExpConfig.ExpConfigContext context, Type type, T defaultValue) {
            }

            @Override
            public Activity getCurrentActivity() {
                return null;
            }

            @Override
            public NetworkInterceptResult interceptRequest(Request request, Interceptor.Chain chain, int preCoreStage, NetworkInterceptResult result) {
                return result;
            }

            @Override
            public void preConnect(String name, ArrayList<String> hosts) {
            }
        };
        // A PlainKrnConfig with only the pre-request config overridden; having this config or not
        // is what separates the first two tests.
        return new PlainKrnConfig() {
            @Override
            public KrnPreRequestConfig getKrnPreRequestConfig() {
                return preRequestConfig;
            }
        };
    }

    @Before
    public void setUp() {
        // KrnParams.install() runs before the config is saved, so the value restored later is the
        // one in place after install.
        KrnParams.install();
        appConfig = KrnEnv.INSTANCE.initConfig;
    }

    @After
    public void tearDown() {
        KrnEnv.INSTANCE.initConfig = appConfig;
        // Clears the KrnManager singleton's common params so they do not carry into the next test.
        KrnManager.getInstance().commonParams = null;
    }

    /**
     * Polls the condition every 10 ms, up to 200 times (about two seconds), and returns quietly on
     * timeout, leaving the caller's own assertion to report the failure.
     */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
    }

    @Test
    public void enteringAKrnUriWithAConfiguredPreRequestLetsThePageUseIt() throws Exception {
        KrnEnv.INSTANCE.initConfig = withPreRequestConfig();
        // The switch value maps bundle id shop to a list holding one URL to pre-request.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("KRNPreRequestForAndroid",
                "{\"shop\":[{\"url\":\"https://m.example.com/api/home\"}]}"));
        PreRequestManager manager = PreRequestManager.getInstance();
        KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
        // The configs are loaded when the manager is set up; load them again for this switch value.
        new ConfigLoadListener(optimizer).onLoaded(optimizer.getConfigLoader().loadAll(new ConfigLoadListener(optimizer)));

        PageRequest pageRequest = new PageRequest("shop", "https://m.example.com/api/home");
        // Before the URI is entered nothing has been requested, so this request cannot be used
        // yet.
        assertFalse(manager.canUsePreRequest(pageRequest, null, null, false));

        // The bundleId query parameter selects the switch entry; the result is polled for because
        // it is not assumed ready when onKrnEnter returns.
        manager.onKrnEnter(Uri.parse("kwai://krn?bundleId=shop&componentName=Home"));
        await(() -> manager.canUsePreRequest(pageRequest, null, null, false));

        assertTrue(manager.canUsePreRequest(pageRequest, null, null, false));
        // Another URL of the same bundle, one the switch does not list, stays unusable.
        assertFalse(manager.canUsePreRequest(new PageRequest("shop", "https://m.example.com/api/other"), null, null, false));
    }

    @Test
    public void withoutAPreRequestConfigEnteringAUriSendsNothing() throws Exception {
        // A bare PlainKrnConfig supplies no pre-request config, while the switch still lists a
        // cart URL.
        KrnEnv.INSTANCE.initConfig = new PlainKrnConfig();
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("KRNPreRequestForAndroid",
                "{\"cart\":[{\"url\":\"https://m.example.com/api/cart\"}]}"));
        PreRequestManager manager = PreRequestManager.getInstance();
        KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
        // This is the same manual reload of the KRN optimizer's configs as in the first test, this
        // time for the cart switch value.
        new ConfigLoadListener(optimizer).onLoaded(optimizer.getConfigLoader().loadAll(new ConfigLoadListener(optimizer)));
        PageRequest pageRequest = new PageRequest("cart", "https://m.example.com/api/cart");
        manager.onKrnEnter(Uri.parse("kwai://krn?bundleId=cart&componentName=Cart"));
        // A fixed 100 ms sleep is used instead of polling, because the expected outcome is an
        // absence that a poll could not wait for.
        Thread.sleep(100);
        assertFalse(manager.canUsePreRequest(pageRequest, null, null, false));
    }

    @Test
    public void reportedLoadStartIsUsedForTheWaitTime() {
        KrnEnv.INSTANCE.initConfig = withPreRequestConfig();
        PreRequestManager manager = PreRequestManager.getInstance();
        KdsNetworkOptimizer optimizer = KdsNetworkOptManager.getInstance().getOptimizer(KdsNetworkBusinessType.KRN);
        KdsRequest<Object> request = new KdsRequest<>("timing", "https://m.example.com/api/timing", null);
        PageLoadRecord record = new PageLoadRecord();
        record.responseTime = 1500;
        // A record with a 1500 ms response time is put straight into the optimizer's page-load
        // records, under a request named timing like the TimingInfo below, so no network is
        // involved.
        optimizer.preRequestHandler.pageLoadRecords.put(request, record);
        // The manager is a singleton, so this flag is reset in case an earlier test left it set.
        manager.reported = false;

        // The load start here is 1000, so the record's 1500 response time should become a wait of
        // 1500 - 1000 = 500.
        manager.reportTiming(new TimingInfo("timing", 1000, 2000));
        // The record is removed again so that the shared optimizer holds no leftover entry for
        // later tests.
        optimizer.preRequestHandler.pageLoadRecords.remove(request);

        // The response came 500 ms after the reported load start.
        assertEquals(500, record.waitTime);
    }

    @Test
    public void aBridgeRejectingWithATextCodeFailsThePromise() {
        List<String> errors = new ArrayList<>();
        // The bridge looks up load by name on this anonymous object; its promise rejects with the
        // text code E_FAILED.
        Object module = new Object() {
            public void load(PromiseCallback promise) {
                promise.reject("E_FAILED", "no data", null, null);
            }
        };
        // callWithPromise calls load with no arguments and passes the rejection on to onError.
        new KrnPreRequestProvider().getReactBridge().callWithPromise(module, "load", new Object[0], new BridgeCall.Promise() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onError(int code, String message, Throwable error, Bundle bundle) {
                errors.add(code + ":" + message);
            }
        });
        // E_FAILED is not a number, so the expected code is -1, joined with the message as -1:no
        // data.
        assertEquals(Collections.singletonList("-1:no data"), errors);
    }
}
