package app.relation.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.User;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import remark.PageMetrics;
import service.ServiceLocator;

/** The set-alias dialog, with its request answered by a local server standing in for the API route. */
@RunWith(RobolectricTestRunner.class)
public class RelationAliasModifyUtilTest {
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
            requests.add(exchange.getRequestURI().getPath() + " " + URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            byte[] reply = "{\"result\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
    }

    @Test
    public void submittedAliasIsSavedOnTheUserAndInTheStore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        User user = new User("42", "Robert", "M", null, null);
        List<String> calls = new ArrayList<>();
        RelationAliasModifyUtil.AliasDialogCallback callback = new RelationAliasModifyUtil.AliasDialogCallback() {
            public void onCancel(User u) { calls.add("cancel"); }
            public void onConfirm(User u) { calls.add("confirm"); }
            public void onSaved(User u) { calls.add("saved"); }
        };

        RelationAliasModifyUtil.showAliasDialog(activity, user, "", "Bob", null, callback);
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        EditText input = content.findViewById(R.id.input);
        assertEquals("Bob", input.getText().toString());

        input.setText(" Bobby ");
        content.findViewById(R.id.positive).performClick();
        for (int i = 0; i < 100 && !calls.contains("saved"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("confirm", "saved"), calls);
        assertEquals(1, requests.size());
        assertTrue(requests.get(0), requests.get(0).startsWith("/n/relation/alias "));
        for (String field : new String[] {"targetId=42", "alias=Bobby", "type=2"}) {
            assertTrue(requests.get(0), requests.get(0).contains(field));
        }
        assertEquals("Bobby", user.mAlias);
        assertEquals("Bobby", ((PageMetrics) ServiceLocator.get(-1878684066)).getRemark("42"));
    }
}
