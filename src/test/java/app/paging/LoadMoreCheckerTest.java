/*
 * Checks the cursor rule for paging: a null, empty or no_more cursor ends loading, any other
 * cursor continues, and both response types follow the same rule through hasMore.
 */
package app.paging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.model.response.CommentResponse;
import com.velbeno.gifshow.model.response.feed.HomeFeedResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreCheckerTest {

    @Test
    public void pagedResponsesAskTheCursorRule() {
        HomeFeedResponse feed = new HomeFeedResponse();
        feed.mCursor = "cursor1";
        assertTrue(feed.hasMore());
        feed.mCursor = "no_more";
        assertFalse(feed.hasMore());
        CommentResponse comments = new CommentResponse();
        // An empty cursor ends paging just as no_more does.
        comments.mCursor = "";
        assertFalse(comments.hasMore());
    }

    @Test
    public void nullOrEmptyOrNoMoreStopsLoading() {
        // Null input answers false instead of throwing.
        assertFalse(LoadMoreChecker.shouldLoadMore(null));
        assertFalse(LoadMoreChecker.shouldLoadMore(""));
        assertFalse(LoadMoreChecker.shouldLoadMore("no_more"));
        assertTrue(LoadMoreChecker.shouldLoadMore("cursor1"));
    }
}
