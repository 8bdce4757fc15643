/*
 * Checks that CommentShowLogger sends all stored comment-show records in one request to
 * JsonServer. The records are grouped into one page per photo and exp tag, and the queue is empty
 * after the upload. The test reads the request's "log" query value, URL-decodes and Base64-decodes
 * it, and parses it back into a ClientCommentShowLog to check the grouping.
 */
package app.feed.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.commentshow.nano.ClientCommentShowLogs;
import com.velbeno.gifshow.log.realtime.CommentShow;
import com.velbeno.gifshow.log.realtime.CommentShowDao;

import io.reactivex.observers.TestObserver;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.IocTable;
import testing.JsonServer;

/** Stored comment-show records go out in one request, grouped by photo and exp tag. */
@RunWith(RobolectricTestRunner.class)
public class CommentShowLoggerTest {
    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        // Every REST call gets {"result":1}, and the server acts as the API host, so each request
        // is recorded in server.requests.
        server = new JsonServer().answerRest("{\"result\":1}").asApiHost();
        IocTable.install();
        // The IOC table is installed, and then the entry for this id is removed from it before the
        // logger is made.
        IocTable.forget(1406088089);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void threeRecordsGiveOnePostGroupedByPhotoAndExpTag() throws Exception {
        CommentShowLogger logger = new CommentShowLogger();
        // init runs before commentShowDao is read, so the DAO is there to insert records through.
        logger.init();
        CommentShowDao dao = logger.commentShowDao.get();
        dao.insert(new CommentShow(null, "11", "tagA", "7", new byte[0]));
        // Two records share photo 11, tagA and user 7, and the third has photo 12, tagB and user
        // 8.
        dao.insert(new CommentShow(null, "11", "tagA", "7", new byte[0]));
        dao.insert(new CommentShow(null, "12", "tagB", "8", new byte[0]));
        assertTrue(!logger.isQueueEmpty(false));

        TestObserver<Object> upload = new TestObserver<>();
        logger.upload(false).subscribe(upload);
        // First wait until a value or an error arrives, then for the stream to end, so that
        // assertNoErrors checks a finished upload.
        JsonServer.await(() -> upload.valueCount() > 0 || upload.errorCount() > 0);
        upload.awaitTerminalEvent();
        upload.assertNoErrors();

        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("POST /rest/n/clc/comment/show?"));
        // The regex keeps the value of the "log" parameter that follows a space or "&", up to the
        // next "&".
        String log = URLDecoder.decode(request.replaceAll(".*[ &]log=([^&]*).*", "$1"), "UTF-8");
        ClientCommentShowLogs.ClientCommentShowLog sent =
                MessageNano.mergeFrom(new ClientCommentShowLogs.ClientCommentShowLog(), Base64.decode(log, Base64.NO_WRAP));
        ClientCommentShowLogs.ClientCommentShowPage[] pages = sent.page;
        // The pages are sorted by photoId so the asserts do not rely on the order they were sent
        // in.
        Arrays.sort(pages, Comparator.comparingLong(p -> p.photoId));
        // Photo 11 gets one page holding both of its comments, and photo 12 gets one page with a
        // single comment.
        assertEquals(2, pages.length);
        assertEquals("tagA", pages[0].expTag);
        assertEquals(7L, pages[0].photoUserId);
        assertEquals(2, pages[0].comment.length);
        assertEquals(12L, pages[1].photoId);
        assertEquals(1, pages[1].comment.length);
        // A successful upload leaves the queue empty.
        assertTrue(logger.isQueueEmpty(false));
    }
}
