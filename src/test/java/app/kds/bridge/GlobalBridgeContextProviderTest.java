/*
 * Tests how KDS bridge contexts find their container, launch model, context and description. The
 * global default answers with bizId "kds" and no container. A merged context prefers its parent
 * and falls back to the default. A React context finds its page only once a page whose instance
 * manager wraps it is registered with ReactInstanceProvider.
 */
package app.kds.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GlobalBridgeContextProviderTest {

    @Test
    public void withoutHostContextTheDefaultAnswers() {
        // Without a host context, the global provider gives a default context with no container or
        // launch model.
        BridgeContext context = GlobalBridgeContextProvider.instance.getBridgeContext();

        assertNull(context.getContainer());
        assertNull(context.getLaunchModel());
        assertEquals("kds", context.getBizId());
        // The provider keeps one context, so a second call returns the same object.
        assertSame(context, GlobalBridgeContextProvider.instance.getBridgeContext());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GlobalKdsBridgeContextProvider")) {
            // The init log line embeds the context's hash and a null container hash; a matching
            // line proves the context was created and logged.
            logged |= item.msg.equals("Init GlobalKdsBridgeContext, ctxHash=" + context.hashCode() + ", containerHash=null");
        }
        assertTrue(logged);
    }

    @Test
    public void parentContainerWinsOverTheFallback() {
        ContainerBridgeContext parent = new ContainerBridgeContext(page("home", "tab"));
        // The parent is asked first and the default context fills in what the parent lacks.
        MergedBridgeContext merged = new MergedBridgeContext(parent, new DefaultBridgeContext());

        assertSame(parent.container, merged.getContainer());
        // The description has the form bundle(component), here "home(tab)".
        assertEquals("home(tab)", parent.getDescription());
        assertEquals("tab", merged.getLaunchModel().getComponentName());
        // The parent has no activity, so the fallback's application context is used.
        assertSame(org.robolectric.RuntimeEnvironment.getApplication(), merged.getContext());
    }

    /** A React context's bridge context finds its container through the open page that runs it. */
    @Test
    public void reactContextFindsItsPageContainer() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.facebook.react.bridge.ReactContext reactContext = new com.facebook.react.bridge.ReactContext(app);
        krncontainer.LaunchHost host = page("shop", "detail");
        // A React context with no container supplied has no container to report until its page is
        // registered.
        ReactBridgeContext context = new ReactBridgeContext(null, reactContext);
        assertNull(context.getContainer());
        assertSame(reactContext, context.getContext());

        krncontext.PageContext page = new krncontext.PageContext() {
            @Override
            public com.facebook.react.ReactInstanceManager getReactInstanceManager() {
                return new com.facebook.react.ReactInstanceManager(reactContext);
            }

            @Override
            public krncontainer.LaunchHost getContainer() {
                return host;
            }
        };
        // Registering a page whose instance manager wraps this React context under key 77 lets the
        // bridge context find its container.
        krncontext.ReactInstanceProvider.register(77, new krncontext.ReactInstanceProvider.Page(page, null, null, null));
        try {
            assertSame(host, context.getContainer());
            assertEquals("shop(detail)", context.getDescription());
            assertEquals("detail", context.getLaunchModel().getComponentName());
        } finally {
            // Unregistering in finally keeps the static provider free of this page for other
            // tests.
            krncontext.ReactInstanceProvider.unregister(77);
        }
    }

    /** A page with no activity or KRN context that runs bundle's component. */
    private static krncontainer.LaunchHost page(String bundle, String component) {
        // The launch model built from bundle and component supplies both the description and the
        // component name.
        return new krncontainer.LaunchHost() {
            @Override
            public Object getKrnContext() {
                return null;
            }

            @Override
            public android.app.Activity getActivity() {
                return null;
            }

            @Override
            public com.kuaishou.krn.model.LaunchModel getLaunchModel() {
                return new com.kuaishou.krn.model.LaunchModel(bundle, component, null, null);
            }
        };
    }
}
