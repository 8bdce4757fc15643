/*
 * Checks the QR handler lists that a module provider hands out. The scan history holds two
 * handlers, with the local business-authorize resolver first, in a list that cannot grow, and the
 * favourite codes list holds 22 handlers.
 */
package module.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.qrcode2.LocalBusinessAuthorizeResolver;
import app.qrcode2.TokenQrHandler;
import qrhandler.BaseQrHandler;

@RunWith(RobolectricTestRunner.class)
public class ModuleProviderTest {

    @Test
    public void suppliesTheHistoryResolversAndTheFavouriteHandlers() {
        ModuleProvider provider = new ModuleProvider();
        List<BaseQrHandler> history = provider.getScanHistory();
        assertEquals(2, history.size());
        assertTrue(history.get(0) instanceof LocalBusinessAuthorizeResolver);
        // Adding to a fixed-size list throws UnsupportedOperationException, so reaching the next
        // line means the list grew and the test fails.
        try {
            history.add(new TokenQrHandler());
            throw new AssertionError("the history list is fixed-size");
        } catch (UnsupportedOperationException expected) {
        }
        assertEquals(22, provider.getFavoriteCodes().size());
    }
}
