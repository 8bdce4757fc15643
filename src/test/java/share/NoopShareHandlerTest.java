/*
 * Checks the default NoopShareHandler behaviour for a handler whose app is absent. The handler
 * reports itself unavailable and answers a link share with failure code 404 through its listener.
 * A null listener is tolerated.
 */
package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.share.callback.LinkShareListener;
import app.share.callback.ShareResultListener;
import app.share.info.ShareInfo;
import share.core.NoopShareHandler;
import share.core.ShareHandler;

@RunWith(RobolectricTestRunner.class)
public class NoopShareHandlerTest {

    /** A handler that keeps the library's defaults, as one for a missing share app does. */
    private static final ShareHandler ABSENT = new ShareHandler() {
        @Override public boolean isAvailable(Context context) { return NoopShareHandler.isAvailable(this, context); }
        @Override public void share(Activity activity, ShareInfo.Content content, ShareResultListener listener) {}
        @Override public void shareLink(Activity activity, String link, LinkShareListener listener) {
            NoopShareHandler.shareFailed(this, activity, link, listener);
        }
    };

    @Test
    public void absentHandlerIsUnavailableAndFailsLinkSharesWith404() {
        List<Integer> codes = new ArrayList<>();
        assertFalse(ABSENT.isAvailable(RuntimeEnvironment.getApplication()));
        ABSENT.shareLink(null, "https://a.example/x", codes::add);
        // A null listener must not throw. It adds no code, so the list still holds a single entry.
        ABSENT.shareLink(null, "https://a.example/x", null);
        assertEquals(1, codes.size());
        assertEquals(404, (int) codes.get(0));
    }
}
