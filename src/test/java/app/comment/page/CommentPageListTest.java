/*
 * The server answers by cursor. The tests check request parameters, the order and positions of
 * loaded comments, repeat handling across pages, and how the end of paging and the hot-only flag
 * show up in the list. Loading finishes asynchronously and results are delivered through the main
 * looper, so each step waits for loading to stop while idling the looper.
 */
package app.comment.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.comment.CommentPageListConfig;
import com.velbeno.gifshow.entity.QPhoto;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import testing.IocTable;
import testing.JsonServer;
import testing.Photos;

/** A photo's comment list as CommentPageListFactory builds it, paged by cursor from a local server. */
@RunWith(RobolectricTestRunner.class)
public class CommentPageListTest {
    // One server for the class: CommentApi keeps the host it was first built with.
    private static JsonServer server;

    /**
     * The first run creates the server; later runs only clear its recorded requests, so each test
     * counts requests from zero.
     */
    @Before
    public void setUp() throws Exception {
        if (server != null) {
            server.requests.clear();
            return;
        }
        // Page one (no cursor) gives c1, c2 and cursor "p2"; page two repeats c2, adds c3 and ends.
        server = new JsonServer().answerRest(request -> request.contains("pcursor=p2")
                ? "{\"result\":1,\"pcursor\":\"no_more\",\"rootComments\":[{\"comment_id\":\"c2\"},{\"comment_id\":\"c3\"}]}"
                : "{\"result\":1,\"pcursor\":\"p2\",\"rootComments\":[{\"comment_id\":\"c1\"},{\"comment_id\":\"c2\"}]}").asApiHost();
        // Drops the cached CommentApi singleton so it is built again against this server's host.
        IocTable.forget(commentapi.CommentApi.class, "sInstance");
    }

    @AfterClass
    public static void tearDown() {
        server.close();
    }

    private static QPhoto photo() {
        return photo("p100");
    }

    private static QPhoto photo(String id) {
        PhotoMeta photoMeta = new PhotoMeta();
        // A comment count of 3 matches the three distinct comments the server returns across both
        // pages.
        photoMeta.mCommentCount = 3;
        QPhoto photo = Photos.photo(id);
        photo.mEntity.set(photoMeta);
        return photo;
    }

    private static void await(CommentPageList list) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds, idling the main looper each
        // round so posted results are delivered; the final idle flushes anything posted as loading
        // ended.
        for (int i = 0; i < 500 && list.isLoading(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }

    private static List<String> ids(List<QComment> comments) {
        List<String> ids = new ArrayList<>();
        for (QComment comment : comments) {
            // Each id is paired with its root position, so "c2@1" means c2 was placed second.
            ids.add(comment.mId + "@" + comment.mRootCommentPosition);
        }
        return ids;
    }

    @Test
    public void pagesByCursorSkippingRepeatsUntilNoMore() throws Exception {
        CommentPageList list = CommentPageListFactory.createCommentPageList(photo(), null, new CommentPageListConfig());
        list.loadFirstPage();
        await(list);
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0), server.requests.get(0).matches("POST (/rest)?/n/comment/list/v2\\?.*"));
        assertTrue(server.requests.get(0), server.requests.get(0).contains("photoId=p100") && !server.requests.get(0).contains("pcursor"));
        assertEquals(List.of("c1@0", "c2@1"), ids(list.getCommentList()));
        assertTrue(list.canLoadMore());

        list.loadMore();
        await(list);
        assertTrue(server.requests.get(1), server.requests.get(1).contains("pcursor=p2"));
        // c2 arrives again on page two but is kept only once, and c3 continues the positions at 2.
        assertEquals(List.of("c1@0", "c2@1", "c3@2"), ids(list.getCommentList()));
        // The "no_more" cursor ends paging.
        assertTrue(list.isLoadFinished());
        assertFalse(list.canLoadMore());
    }

    @Test
    public void hotModeKeepsTheLastHotFlagOnTheLastLoadedComment() throws Exception {
        CommentPageListConfig config = new CommentPageListConfig();
        config.mHotOnly = true;
        CommentPageList list = CommentPageListFactory.createCommentPageList(photo(), null, config);
        list.loadFirstPage();
        await(list);
        assertTrue(server.requests.get(0), server.requests.get(0).contains("onlyHot=true"));
        list.loadMore();
        await(list);
        List<QComment> hot = list.getHotComments();
        assertEquals(List.of("c1@0", "c2@1", "c3@2"), ids(hot));
        // After both pages only c3, the last loaded, is marked as the last hot comment; c2, which
        // ended page one, is not.
        assertFalse(hot.get(1).getEntity().mIsLastHotComment);
        assertTrue(hot.get(2).getEntity().mIsLastHotComment);
    }
}
