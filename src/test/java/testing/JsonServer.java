package testing;

import com.kwai.framework.model.router.RouteType;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import org.robolectric.shadows.ShadowLooper;

/**
 * A server on this machine for API tests: answers a path with the JSON set for it (any other path
 * with what answerRest gives, else HTTP 500) and records each request as "METHOD path?query body".
 */
public final class JsonServer implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final HttpServer server;
    private volatile Function<String, String> rest;
    private boolean apiHost;

    public JsonServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String request = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " "
                    + body.toString("UTF-8");
            requests.add(request);
            String answer = answers.containsKey(path) || rest == null ? answers.get(path) : rest.apply(request);
            byte[] reply = (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 500 : 200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public JsonServer answer(String path, String json) {
        answers.put(path, json);
        return this;
    }

    /** Answers each path with no answer of its own by what this gives for the request as recorded. */
    public JsonServer answerRest(Function<String, String> answer) {
        rest = answer;
        return this;
    }

    public JsonServer answerRest(String json) {
        return answerRest(request -> json);
    }

    /** Points the program's API host (RouteType.HOST_SETTING) at this server until close(). */
    public JsonServer asApiHost() {
        System.setProperty(RouteType.HOST_SETTING, url());
        apiHost = true;
        return this;
    }

    /** The requests to a path, as recorded but URL-decoded. */
    public List<String> requestsTo(String path) {
        List<String> sent = new ArrayList<>();
        for (String request : requests) {
            if (request.startsWith(path + " ", request.indexOf(' ') + 1)
                    || request.startsWith(path + "?", request.indexOf(' ') + 1)) {
                sent.add(URLDecoder.decode(request, StandardCharsets.UTF_8));
            }
        }
        return sent;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return condition.getAsBoolean();
    }

    @Override
    public void close() {
        server.stop(0);
        if (apiHost) {
            System.clearProperty(RouteType.HOST_SETTING);
        }
    }
}
