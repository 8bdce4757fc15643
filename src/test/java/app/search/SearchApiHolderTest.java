package app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.registry.FactoryUtils;
import app.scan.model.ImageBoxesInfo;
import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import provider.IOCProvider;
import response.ApiResponse;

/** Picture search through SearchApiHolder, with SearchApiFactory under its IOC id 618677128. */
@RunWith(RobolectricTestRunner.class)
public class SearchApiHolderTest {
    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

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
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + body.toString("UTF-8"));
            byte[] reply = ("{\"result\":1,\"imageId\":\"1\",\"imageBoxes\":"
                    + "[{\"left\":3,\"right\":8,\"top\":2,\"bottom\":6,\"isMainBox\":true}]}").getBytes(StandardCharsets.UTF_8);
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
                return id == 618677128 ? new SearchApiFactory() : null;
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
    public void uploadPicSearchSendsTheImageAndReadsItsBoxes() throws Exception {
        MultipartBody.Part image = MultipartBody.Part.createFormData("file", "1.jpg",
                RequestBody.create(MediaType.get("image/jpeg"), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}));
        AtomicReference<ApiResponse<ImageBoxesInfo>> reply = new AtomicReference<>();
        SearchApiHolder.getApi().uploadPicSearch(image, "1", 640, 480, "u1", "q1", "{}").subscribe(reply::set);
        for (int i = 0; i < 500 && reply.get() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(reply.get().isSuccess());
        assertEquals("1", reply.get().body().mImageId);
        assertEquals(5, reply.get().body().mImageBoxes.get(0).centerX());
        assertTrue(reply.get().body().mImageBoxes.get(0).mIsMainBox);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("POST /n/search/pic/upload "));
        assertTrue(requests.get(0), requests.get(0).contains("name=\"queryId\""));
    }
}
