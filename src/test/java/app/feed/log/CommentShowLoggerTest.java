package app.feed.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Base64;

import app.api.ApiServiceFactory;
import app.registry.FactoryUtils;

import cache.CacheHost;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.protobuf.log.commentshow.nano.ClientCommentShowLogs;
import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.log.realtime.CommentShow;
import com.velbeno.gifshow.log.realtime.CommentShowDao;

import io.reactivex.observers.TestObserver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import provider.IOCProvider;

/** Part 13: stored comment-show records go out in one request, grouped by photo and exp tag. */
@RunWith(RobolectricTestRunner.class)
public class CommentShowLoggerTest {
    private HttpServer server;
    private final List<String> paths = new CopyOnWriteArrayList<>();
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            paths.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            bodies.add(body.toString("UTF-8"));
            byte[] reply = "{\"result\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        FactoryUtils.setProvider(new IOCProvider() {
            public void preloadClass() { }
            public void preloadInstance() { }
            public Factory createSingleton(Integer id) {
                if (id == 1406088089) {
                    return new ApiServiceFactory();
                }
                return id != -1961311520 ? null : new Factory<CacheHost>() {
                    public CacheHost newInstance() {
                        return new CacheHost();
                    }
                };
            }
            public Factory createImpl(Integer id) { return null; }
            public Factory createPlugin(Integer id) { return null; }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
        FactoryUtils.setProvider(null);
    }

    @Test
    public void threeRecordsGiveOnePostGroupedByPhotoAndExpTag() throws Exception {
        CommentShowLogger logger = new CommentShowLogger();
        logger.init();
        CommentShowDao dao = logger.commentShowDao.get();
        dao.insert(new CommentShow(null, "11", "tagA", "7", new byte[0]));
        dao.insert(new CommentShow(null, "11", "tagA", "7", new byte[0]));
        dao.insert(new CommentShow(null, "12", "tagB", "8", new byte[0]));
        assertTrue(!logger.isQueueEmpty(false));

        TestObserver<Object> upload = new TestObserver<>();
        logger.upload(false).subscribe(upload);
        for (int i = 0; i < 200 && upload.valueCount() == 0 && upload.errorCount() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        upload.awaitTerminalEvent();
        upload.assertNoErrors();

        assertEquals(List.of("POST /n/clc/comment/show"), paths);
        String log = URLDecoder.decode(bodies.get(0).replaceAll(".*(^|&)log=([^&]*).*", "$2"), "UTF-8");
        ClientCommentShowLogs.ClientCommentShowLog sent =
                MessageNano.mergeFrom(new ClientCommentShowLogs.ClientCommentShowLog(), Base64.decode(log, Base64.NO_WRAP));
        ClientCommentShowLogs.ClientCommentShowPage[] pages = sent.page;
        Arrays.sort(pages, Comparator.comparingLong(p -> p.photoId));
        assertEquals(2, pages.length);
        assertEquals("tagA", pages[0].expTag);
        assertEquals(7L, pages[0].photoUserId);
        assertEquals(2, pages[0].comment.length);
        assertEquals(12L, pages[1].photoId);
        assertEquals(1, pages[1].comment.length);
        assertTrue(logger.isQueueEmpty(false));
    }
}
