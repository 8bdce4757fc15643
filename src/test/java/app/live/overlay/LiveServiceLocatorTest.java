/*
 * Looks up two live plugin entries through the factory holder. It checks that neither is ready,
 * that the locator gives no service, and that a repeated lookup returns the same instance.
 */
package app.live.overlay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.factory.FactoryHolder;

@RunWith(RobolectricTestRunner.class)
public class LiveServiceLocatorTest {

    @Test
    public void livePluginsThatAreNotInstalledResolveToImplementationsThatAreNotReady() {
        // The ids under which the IOC table registers the live plugins.
        LiveServiceLocator locator = FactoryHolder.get(2041048466);
        assertFalse(locator.isReady());
        assertNull(locator.getService(String.class));
        // A second lookup of this id returns the very same instance.
        assertSame(locator, FactoryHolder.get(2041048466));

        LiveBottomBarController bottomBar = FactoryHolder.get(963382847);
        assertFalse(bottomBar.isReady());
    }
}
