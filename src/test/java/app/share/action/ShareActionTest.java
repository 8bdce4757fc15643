/*
 * Checks that ShareAction, given the im channel, sends one ShareRequest through the ImClient held
 * by FactoryHolder and registers one listener under the request's transaction id. The transaction
 * is the current time in milliseconds written as a string, so clock reads taken just before and
 * after the call bound it. Destroying the activity must remove that listener.
 */
package app.share.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Photos.photo;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.factory.FactoryHolder;
import app.share4.DefaultShareLogFiller;
import imclient.ImClient;
import sharemodel.ShareRequest;

@RunWith(RobolectricTestRunner.class)
public class ShareActionTest {

    public static class FeedActivity extends GifshowActivity {
    }

    @Test
    public void imShareIsSentUnderTheCurrentTimeAndItsListenerGoesWithThePage() {
        ActivityController<FeedActivity> page = Robolectric.buildActivity(FeedActivity.class).setup();
        // The client is shared through FactoryHolder, so requests from earlier tests are cleared
        // before the count below.
        ImClient imClient = FactoryHolder.get(2030366997);
        imClient.sentRequests.clear();

        long before = System.currentTimeMillis();
        new ShareAction("feed", page.get(), photo("p1"), Collections.singletonList("u1"),
                new DefaultShareLogFiller()).accept("im");
        long after = System.currentTimeMillis();

        assertEquals(1, imClient.sentRequests.size());
        ShareRequest request = imClient.sentRequests.get(0);
        // Parsed as a long; a transaction that is not a number fails the test here.
        long transaction = Long.parseLong(request.transaction);
        assertTrue(transaction >= before && transaction <= after);
        assertEquals("feed", request.mShareScene);
        assertEquals(Collections.singletonList("u1"), request.targets);
        // Exactly one listener is held for this transaction while the page is alive.
        assertEquals(1, imClient.listeners.get(request.transaction).size());

        // Running the page through pause, stop and destroy is what drops the listener kept under
        // this transaction.
        page.pause().stop().destroy();
        assertFalse(imClient.listeners.containsKey(request.transaction));
    }
}
