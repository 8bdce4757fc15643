package krn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.kuaishou.aegon.Aegon;
import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.prerequest.PrefetchRequest;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.framework.krn.init.network.KrnNetworkService;
import com.kwai.framework.model.router.RouteType;
import com.kwai.kds.networkoptimize.PreRequestTask;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imsdk.ImPacket;
import krnpacket.KrnPacket;
import krnprerequest.PreRequestConfig;
import krnprerequest.PreRequestProcessor;
import krnresult.PreRequestResult;
import response.ApiResponse;

@RunWith(RobolectricTestRunner.class)
public class KrnPreRequestHostTest {

    @Test
    public void aPagesPreRequestRunsOnItsRouteAndTheResponseWaitsForThePage() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, which is read back when the host setting is
        // set.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // Each request is recorded as its path, then "?", then its body. A POST whose body
                // is id=7 therefore shows up as "/rest/n/shop/data?id=7".
                requests.add(exchange.getRequestURI().getPath() + "?" + new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // Every request gets the same 200 JSON reply.
            byte[] bytes = "{\"result\":1,\"items\":[1]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // The property must be set before the processor sends its request. It is cleared in
        // finally so that later tests do not see it.
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            PreRequestProcessor processor = new KrnPreRequestHost().getPreRequestHandler();
            PrefetchRequest request = new PrefetchRequest("https://API/rest/n/shop/data", "POST", Collections.singletonMap("id", "7"));
            PreRequestTask task = new PreRequestTask(request);
            // The LaunchModel gives the bundle id "shop", which together with the URL keys the
            // stored response and failure.
            task.getParams().put("LAUNCH_MODEL", new LaunchModel("shop", "Home", "t", null));

            // blockingFirst waits for the first response the request emits.
            ApiResponse response = (ApiResponse) processor.request(task, new PreRequestConfig.Options()).blockingFirst();
            processor.onSuccess(task, response, new PreRequestResult());

            assertEquals(Collections.singletonList("/rest/n/shop/data?id=7"), requests);
            assertTrue(request.isHitPreRequest());
            assertSame(response, KrnNetworkService.getInstance().takePreRequestResponse("shop", request.url));
            // Taking a response removes it, so the second take for the same key gets null.
            assertNull(KrnNetworkService.getInstance().takePreRequestResponse("shop", request.url));

            IllegalStateException error = new IllegalStateException("offline");
            // A failure goes into its own store under the same key. getMessage then returns a
            // fixed string.
            processor.onFailure(error, task, new PreRequestResult());
            assertSame(error, KrnNetworkService.getInstance().takePreRequestFailure("shop", request.url));
            assertEquals("预请求失败", processor.getMessage());
        } finally {
            // Stopping with a delay of 0 closes the server at once, even if an assertion failed.
            server.stop(0);
            System.clearProperty(RouteType.HOST_SETTING);
        }
    }

    @Test
    public void urlsMustNameARouteAndPacketsGoOnTheImLinkAsTheyAre() {
        KrnPreRequestHost host = new KrnPreRequestHost();
        // Only URLs on the route placeholder host "API" are supported. Another host or an empty
        // string gives false.
        assertTrue(host.isSupportedUrl("https://API/rest/n/shop/data"));
        assertFalse(host.isSupportedUrl("https://example.com/rest/n/shop/data"));
        assertFalse(host.isSupportedUrl(""));

        // The URL list reaches Aegon as an array under the key "krnPreconnect", in the same order.
        host.preconnect("shop", new ArrayList<>(Arrays.asList("https://a.test", "https://b.test")));
        assertArrayEquals(new String[]{"https://a.test", "https://b.test"}, Aegon.preconnects.get("krnPreconnect"));

        KrnPacket packet = new KrnPacket();
        packet.setUid("u1");
        packet.setCommand("Krn.Data");
        packet.seqId = 42;
        packet.data = new byte[]{1, 2};
        // No IM server answers here: the packet is sent as it is and no answer comes back.
        assertNull(host.sendSignalPacket(null, null, 3000, packet));
        // The last packet in SignalClient's sent list is the one just sent, and it must carry uid,
        // command, seqId and data unchanged.
        ImPacket sent = SignalClient.getInstance().sentPackets.get(SignalClient.getInstance().sentPackets.size() - 1);
        assertEquals("u1", sent.getUid());
        assertEquals("Krn.Data", sent.getCommand());
        assertEquals(42, sent.getSeqId());
        assertArrayEquals(new byte[]{1, 2}, sent.getData());
        // A null packet also gives null.
        assertNull(host.sendSignalPacket(null, null, 3000, null));
    }
}
