/*
 * Covers two helpers of KrnBridgeDelegate. The first recognizes KRN links by scheme plus required
 * query parameters. The second goes from a view to its enclosing KrnReactRootView and reads the
 * bundle id, component name and version code from the page context of that root's delegate.
 */
package app.krn.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.krn.widget.react.KrnReactRootView;

import krncontext.PageContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pageinfo.PageBundleInfo;

@RunWith(RobolectricTestRunner.class)
public class KrnBridgeDelegateTest {

    @Test
    public void aKrnLinkNeedsTheSchemeAndBothBundleIdAndComponentName() {
        KrnBridgeDelegate delegate = new KrnBridgeDelegate();
        // Two scheme-and-path forms are accepted, and each needs both the bundleId and
        // componentName parameters. Dropping componentName, as in the third case, is enough to
        // reject the link.
        assertTrue(delegate.isKrnScheme("llmerchant://krn?bundleId=a&componentName=b"));
        assertTrue(delegate.isKrnScheme("kwai://kds/react?bundleId=a&componentName=b"));
        assertFalse(delegate.isKrnScheme("llmerchant://krn?bundleId=a"));
        // The same host and query under https is rejected, so the scheme decides as well as the
        // parameters.
        assertFalse(delegate.isKrnScheme("https://krn?bundleId=a&componentName=b"));
        // A null link gives false rather than throwing.
        assertFalse(delegate.isKrnScheme(null));
    }

    @Test
    public void aViewInsideAKrnRootFindsTheRootAndItsPageInfo() {
        KrnBridgeDelegate delegate = new KrnBridgeDelegate();
        KrnReactRootView root = new KrnReactRootView(RuntimeEnvironment.getApplication());
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        // The child sits two levels below the root, so the lookup has to pass through an
        // intermediate group and not just check the direct parent.
        group.addView(child);
        root.addView(group);
        PageContext page = new PageContext() {
            @Override
            public String getBundleId() {
                return "shop";
            }

            @Override
            public String getComponentName() {
                return "Home";
            }

            @Override
            public int getVersionCode() {
                return 7;
            }
        };
        // getPageInfoFromView takes its values from this delegate's page context. The load and
        // exception hooks stay empty because the test never loads a bundle.
        root.setKrnDelegate(new com.kuaishou.krn.delegate.KrnDelegate() {
            @Override
            public KrnReactRootView getReactRootView() {
                return root;
            }

            @Override
            public PageContext getPageContext() {
                return page;
            }

            @Override
            public void loadBundle(com.kuaishou.krn.delegate.BundleLoadMode mode, boolean force) {
            }

            @Override
            public void handleException(Exception exception) {
            }
        });

        assertSame(root, delegate.getKrnRootView(child));
        // A view with no KRN root above it gives null rather than throwing.
        assertNull(delegate.getKrnRootView(new View(RuntimeEnvironment.getApplication())));
        PageBundleInfo info = delegate.getPageInfoFromView(root);
        assertEquals("shop", info.bundleId);
        assertEquals("Home", info.componentName);
        // The version code 7 comes straight from the page context's getVersionCode.
        assertEquals(7, info.versionCode);
        // A plain view is no KRN view, so it has no page info.
        assertNull(delegate.getPageInfoFromView(child));
    }
}
