/*
 * Checks the platform operation list for a photo: seven entries with copy-link last when the flag
 * is false, six when it is true, and an IM forward first. It then runs the IM forward's share
 * observable against a real activity. The ImClient obtained from FactoryHolder must have captured
 * a request whose first object has share id "im" and carries the same feed object.
 */
package share.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static testing.Photos.photo;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.factory.FactoryHolder;
import app.garnevio.IMForwardOperator;
import app.share2.CopyLinkOperation;
import app.share4.ShareOperation;
import imclient.ImClient;
import sharemodel.ShareRequest;

@RunWith(RobolectricTestRunner.class)
public class PlatformOperationsTest {

    /**
     * An empty GifshowActivity subclass, so Robolectric can build an activity of the type that
     * KwaiOperator takes.
     */
    public static class FeedActivity extends GifshowActivity {
    }

    @Test
    public void imForwardComesFirstAndSendsTheFeedToIm() {
        BaseFeed feed = photo("p1").mEntity;
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, feed);
        List<ShareOperation> operations = new PlatformOperations(false).createOperations(model);
        assertEquals(7, operations.size());
        assertTrue(operations.get(6) instanceof CopyLinkOperation);
        // The true flag yields one entry fewer than the false flag.
        assertEquals(6, new PlatformOperations(true).createOperations(model).size());

        IMForwardOperator im = (IMForwardOperator) operations.get(0);
        assertTrue(im.canShare(model));
        ImClient imClient = FactoryHolder.get(2030366997);
        // The client comes from FactoryHolder, so earlier requests are cleared to make index zero
        // this test's request.
        imClient.sentRequests.clear();
        FeedActivity activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
        // blockingFirst waits for the first emission, and the operation must emit the same model
        // it was given.
        assertSame(model, im.createShareObservable(new KwaiOperator(activity, model, KwaiOperator.Style.values()[0])).blockingFirst());
        ShareRequest request = imClient.sentRequests.get(0);
        assertEquals("im", request.objects.get(0).shareId);
        // Same instance: the request carries the feed object itself, not a copy.
        assertSame(feed, request.objects.get(0).feed);
    }
}
