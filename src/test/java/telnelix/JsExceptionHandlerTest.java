/*
 * Checks that a JS exception from a React context becomes one "krn_page_error" report on
 * AnalyticsHub. The report carries the bundle id, ready flag and load state of the page registered
 * for that context. When no page matches, those fields come back null or false. Reports are
 * captured by a reporter that is added before each test and removed after it, leaving the hub's
 * shared list as it was.
 */
package telnelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;

import krncontext.PageContext;
import krncontext.ReactInstanceProvider;
import krnevents.PageErrorEvent;
import krnmonitor.AnalyticsHub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsExceptionHandlerTest {
    private final List<Object[]> reports = new ArrayList<>();
    /**
     * Each report is kept as a [key, value] pair for the assertions.
     */
    private final AnalyticsHub.Reporter reporter = (key, value) -> reports.add(new Object[]{key, value});

    @Before
    public void setUp() {
        AnalyticsHub.INSTANCE.reporters.add(reporter);
    }

    @After
    public void tearDown() {
        AnalyticsHub.INSTANCE.reporters.remove(reporter);
        // Unregistering id 7 leaves the static provider without this test's page.
        ReactInstanceProvider.unregister(7);
    }

    @Test
    public void jsErrorIsReportedAsPageErrorWithThePageOfItsInstanceOrWithout() {
        ReactContext reactContext = new ReactContext(RuntimeEnvironment.getApplication());
        ReactInstanceManager manager = new ReactInstanceManager(reactContext);
        PageContext page = new PageContext() {
            @Override
            public ReactInstanceManager getReactInstanceManager() {
                return manager;
            }

            @Override
            public String getBundleId() {
                return "shop";
            }

            @Override
            public boolean isReady() {
                return true;
            }
        };
        // The page is registered under id 7 with the manager built on reactContext. The second
        // call below uses a different context and finds no page, so the match depends on the
        // context the error came from.
        ReactInstanceProvider.register(7, new ReactInstanceProvider.Page(page, null, null, null));

        new JsExceptionHandler().onJsException(reactContext, true, "TypeError: x is undefined", "{}");
        assertEquals(1, reports.size());
        assertEquals("krn_page_error", reports.get(0)[0]);
        PageErrorEvent event = (PageErrorEvent) reports.get(0)[1];
        assertEquals("shop", event.bundleId);
        assertEquals("TypeError: x is undefined", event.errorMessage);
        assertTrue(event.ready);
        // A ready page reports loadCompleted as a boxed FALSE. With no page it is null, so this
        // field has three states.
        assertEquals(Boolean.FALSE, event.loadCompleted);

        // An instance with no open page: still reported, not ready, load state unknown.
        new JsExceptionHandler().onJsException(new ReactContext(RuntimeEnvironment.getApplication()), false, "ReferenceError: y", null);
        PageErrorEvent orphan = (PageErrorEvent) reports.get(1)[1];
        assertNull(orphan.bundleId);
        assertEquals("ReferenceError: y", orphan.errorMessage);
        assertFalse(orphan.ready);
        assertNull(orphan.loadCompleted);
    }
}
