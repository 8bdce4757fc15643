/*
 * Checks how the NSR bridge invoker dispatches a bridge call made from a root view. It needs the
 * NSR common config from the shared init config, and it asks that holder for a bridge context,
 * passing the page's launch options. It logs any error raised while dispatching instead of
 * throwing it. Without the common config, the call fails with a RuntimeException naming that
 * config. The init config is shared, so it is restored after each test.
 */
package nsr.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import com.kuaishou.krn.delegate.BundleLoadMode;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.widget.react.KrnReactRootView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bridgecore.BridgeContext;
import krnapi.ShareRuntimeHolder;
import krncontext.PageContext;
import krnenv.KrnEnv;
import krninit.KrnInitConfig;

import testing.PlainKrnConfig;

@RunWith(RobolectricTestRunner.class)
public class NsrBridgeInvokerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KrnInitConfig defaultConfig = KrnEnv.INSTANCE.initConfig;

    @After
    public void restoreConfig() {
        KrnEnv.INSTANCE.initConfig = defaultConfig;
    }

    /**
     * Builds a root view whose delegate returns that view and a page context. The page's launch
     * model carries the given options for bundle home and component Main, and the other delegate
     * methods do nothing.
     */
    private KrnReactRootView rootView(Bundle launchOptions) {
        KrnReactRootView rootView = new KrnReactRootView(context);
        PageContext page = new PageContext() {
            @Override
            public LaunchModel getLaunchModel() {
                return new LaunchModel("home", "Main", "", launchOptions);
            }
        };
        rootView.setKrnDelegate(new KrnDelegate() {
            @Override
            public KrnReactRootView getReactRootView() {
                return rootView;
            }

            @Override
            public PageContext getPageContext() {
                return page;
            }

            @Override
            public void loadBundle(BundleLoadMode mode, boolean force) {
            }

            @Override
            public void handleException(Exception exception) {
            }
        });
        return rootView;
    }

    /**
     * Installs a config that hands out the given holder as the NSR common config, with the other
     * config methods coming from PlainKrnConfig.
     */
    private void useNsrCommonConfig(ShareRuntimeHolder holder) {
        KrnEnv.INSTANCE.initConfig = new PlainKrnConfig() {
            @Override
            public ShareRuntimeHolder getNsrCommonConfig() {
                return holder;
            }
        };
    }

    @Test
    public void anExceptionWhileDispatchingIsOnlyLogged() {
        // The holder throws as soon as a bridge context is asked for, and the test passes only if
        // handle returns without that exception escaping.
        useNsrCommonConfig((container, bridgeParams) -> {
            throw new IllegalStateException("no bridge runtime");
        });
        new NsrBridgeInvoker(rootView(new Bundle())).handle(context, "Kwai", "toast", "{}");
    }

    @Test
    public void withoutTheNsrCommonConfigACallFails() {
        try {
            // The default config has no common config, so handle must throw, and reaching fail()
            // means it did not.
            new NsrBridgeInvoker(rootView(new Bundle())).handle(context, "Kwai", "toast", "{}");
            fail();
        } catch (RuntimeException e) {
            assertEquals("KrnNsrCommonConfig must be set!", e.getMessage());
        }
    }

    @Test
    public void aCallRunsInTheConfigsBridgeContextWithThePagesLaunchParamsAndItsErrorsAreOnlyLogged() {
        Bundle launchOptions = new Bundle();
        Bundle[] seen = new Bundle[1];
        // Records the bundle it is handed, so the test can check it is the page's own launch
        // options, and returns a context tied to the application and biz home.
        ShareRuntimeHolder holder = (container, bridgeParams) -> {
            seen[0] = bridgeParams;
            return new BridgeContext() {
                @Override
                public Context getContext() {
                    return context;
                }

                @Override
                public String getBizId() {
                    return "home";
                }
            };
        };
        useNsrCommonConfig(holder);

        // No bridge module "NoSuchModule" is registered: the error is logged, not thrown.
        new NsrBridgeInvoker(rootView(launchOptions)).handle(context, "NoSuchModule", "call", "{}");
        // assertSame: the invoker must pass the page's launch options object itself, not a copy.
        assertSame(launchOptions, seen[0]);
    }
}
