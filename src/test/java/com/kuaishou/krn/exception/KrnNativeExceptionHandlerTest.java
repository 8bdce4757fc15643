/*
 * Checks how exceptions from a running instance are routed to its page. setUp starts a runtime and
 * wraps it as an instance for bundle "shop". It mounts a root view with a recording delegate and
 * registers the page context under the root's tag. A JS error on the bridge, with the native-error
 * switch on, unmounts the root and retries the load. A native module error goes to the page's
 * delegate and error sink and is reported once to analytics. The init config's error listener
 * hears one exception even with two roots attached. tearDown puts back the config, switches and
 * registrations.
 */
package com.kuaishou.krn.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.common.JavascriptException;
import com.kuaishou.krn.delegate.BundleLoadMode;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kuaishou.krn.widget.react.KrnReactRootView;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import event.NativeExceptionEvent;
import kds.config2.EnableKdsExceptionForUei;
import kds.config2.KdsConfig;
import krncontext.PageContext;
import krncontext.ReactInstanceProvider;
import krnenv.KrnEnv;
import krninit.KrnInitConfig;
import krnmonitor.AnalyticsHub;
import krnpage.KrnPage;
import telnelix.KrnErrorListener;
import testing.Lazies;
import testing.PlainKrnConfig;
import tracker.ErrorSink;
import tracker.ErrorSinkImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KrnNativeExceptionHandlerTest {
    /**
     * Each analytics report as a key and value pair, in arrival order.
     */
    private final List<Object[]> reports = new ArrayList<>();
    private final AnalyticsHub.Reporter reporter = (key, value) -> reports.add(new Object[]{key, value});
    private final List<String> delegateCalls = new ArrayList<>();
    private final ErrorSinkImpl errorSink = new ErrorSinkImpl();
    /**
     * The config in place when the test object is built. One test swaps it, and tearDown puts it
     * back.
     */
    private final KrnInitConfig defaultConfig = KrnEnv.INSTANCE.initConfig;
    private ReactInstanceManager manager;
    private KrnReactInstance instance;
    private KrnReactRootView root;
    private KrnDelegate delegate;

    @Before
    public void setUp() {
        // The hub's reporter list is shared across tests, so tearDown removes this reporter again.
        AnalyticsHub.INSTANCE.reporters.add(reporter);
        // A page of bundle "shop" runs in a root view of a KRN instance, as the instance manager starts it.
        manager = KrnInstanceManager.startRuntime();
        instance = new KrnReactInstance("shop", JsFramework.REACT, false, manager);
        root = new KrnReactRootView(RuntimeEnvironment.getApplication());
        delegate = new KrnDelegate() {
            @Override
            public KrnReactRootView getReactRootView() {
                return root;
            }

            @Override
            public void loadBundle(BundleLoadMode mode, boolean force) {
                // Records the mode, the force flag and the retry count at the moment of loading,
                // so a reset of retries shows up in the string.
                delegateCalls.add("load " + mode + " " + force + " retry=" + retryCount);
            }

            @Override
            public void handleException(Exception exception) {
                delegateCalls.add("error " + exception.getMessage());
            }
        };
        root.setKrnDelegate(delegate);
        root.startReactApplication(manager);
        KrnPage page = new KrnPage() {
            @Override
            public boolean isDestroyed() {
                return false;
            }

            @Override
            public KrnDelegate getKrnDelegate() {
                return delegate;
            }
        };
        PageContext context = new PageContext() {
            @Override
            public ReactInstanceManager getReactInstanceManager() {
                return manager;
            }

            @Override
            public String getBundleId() {
                return "shop";
            }

            @Override
            public KrnPage getKrnPage() {
                return page;
            }

            @Override
            public ErrorSink getErrorSink() {
                return errorSink;
            }
        };
        // The exception paths below are expected to find this page, its bundle id and its error
        // sink through this registration. tearDown unregisters it by the same tag.
        ReactInstanceProvider.register(root.getRootViewTag(), new ReactInstanceProvider.Page(context, null, null, null));
    }

    @After
    public void tearDown() throws Exception {
        KrnEnv.INSTANCE.initConfig = defaultConfig;
        // Switches are process-wide, so each switch a test turns on is set back to "false" here.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableKdsExceptionForUei", "false"));
        Lazies.unread(KdsConfig.enableKdsExceptionForUei, EnableKdsExceptionForUei.INSTANCE);
        AnalyticsHub.INSTANCE.reporters.remove(reporter);
        ReactInstanceProvider.unregister(root.getRootViewTag());
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("isNativeErrorEnabled", "false"));
    }

    @Test
    public void bridgeFailureWithJsErrorUnmountsThePageAndRetriesItsLoadOnce() {
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("isNativeErrorEnabled", "true"));
        // Starting at 3 makes the reset visible: the retried load records retry=1, not 4.
        delegate.retryCount = 3;
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) manager.getCurrentReactContext().getCatalystInstance();

        // A JavascriptException from the bridge takes the JS-error path. Idling then runs what was
        // posted to the main looper.
        bridge.onNativeException(new JavascriptException("SyntaxError: x"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(KrnReactInstanceState.ERROR, instance.getState());
        // Unmounted and reset (no retries spent), then the load is retried once, remote first.
        assertFalse(manager.getAttachedRootViews().contains(root));
        assertEquals(Collections.singletonList("load REMOTE_FIRST false retry=1"), delegateCalls);
        // A JS error is not reported as a native exception.
        assertTrue(reports.isEmpty());
    }

    @Test
    public void nativeModuleErrorGoesToThePageAndIsReportedWithItsBundle() {
        IllegalStateException failure = new IllegalStateException("module failed");

        // Raised through the React context instead of the bridge. Unlike the JS error, the root
        // stays attached.
        manager.getCurrentReactContext().handleException(failure);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(KrnReactInstanceState.ERROR, instance.getState());
        // The error sink keeps the same exception object, while the delegate's record holds only
        // its message.
        assertSame(failure, errorSink.errors.get(0).error);
        assertEquals(Collections.singletonList("error module failed"), delegateCalls);
        assertTrue(manager.getAttachedRootViews().contains(root));
        assertEquals(1, reports.size());
        // Exactly one report, keyed "krn_native_exception". It carries an event naming bundle
        // "shop" and the exception text.
        assertEquals("krn_native_exception", reports.get(0)[0]);
        NativeExceptionEvent event = (NativeExceptionEvent) reports.get(0)[1];
        assertEquals("shop", event.bundleId);
        assertTrue(event.exception.contains("module failed"));
    }

    @Test
    public void theErrorListenerHearsAnExceptionOnceWithTwoRootsAttached() throws Exception {
        List<Throwable> heard = new ArrayList<>();
        KrnErrorListener listener = (type, context, throwable) -> heard.add(throwable);
        // Replaces the init config with one that returns this listener. tearDown restores the
        // default.
        KrnEnv.INSTANCE.initConfig = new PlainKrnConfig() {
            @Override
            public KrnErrorListener getErrorListener() {
                return listener;
            }
        };
        // This test turns the switch on and reloads the lazy flag. tearDown sets the switch back
        // to "false" and reloads the flag again.
        SwitchConfigManager.getInstance().updateSwitches(Collections.singletonMap("enableKdsExceptionForUei", "true"));
        Lazies.unread(KdsConfig.enableKdsExceptionForUei, EnableKdsExceptionForUei.INSTANCE);
        // A second root on the same manager. The listener must still hear the failure once, not
        // once per root.
        manager.attachRootView(new KrnReactRootView(RuntimeEnvironment.getApplication()));
        IllegalStateException failure = new IllegalStateException("module failed");

        // There is no looper idling here, so the listener must be called before handleException
        // returns.
        manager.getCurrentReactContext().handleException(failure);

        assertEquals(Collections.singletonList(failure), heard);
    }
}
