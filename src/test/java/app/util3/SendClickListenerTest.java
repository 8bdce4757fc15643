package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.toast.KsToast;

@RunWith(RobolectricTestRunner.class)
public class SendClickListenerTest {

    /**
     * A test-local GifshowActivity subclass for Robolectric to build and to host the dialog.
     */
    public static class DebugActivity extends GifshowActivity {
    }

    private HttpServer server;

    /**
     * Advances the main looper by ten seconds so delayed work from the send runs before teardown.
     * It then clears the host property and stops the server so neither leaks into other tests.
     */
    @After
    public void stop() {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        System.clearProperty(MessageSender.HOST_SETTING);
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void tappingSendPostsTheTextToTheRobotToastsAndDismisses() throws Exception {
        BlockingQueue<String> received = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, which is read back below to build the host URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Records the request path with its query and the body as one string; the queue holds
            // one entry.
            received.add(exchange.getRequestURI() + " " + out.toString("UTF-8"));
            // Replies 200 with an empty JSON object as the answer body.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The property must be set before the click so that the sender targets this server.
        System.setProperty(MessageSender.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        GifshowActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        View body = DialogViewFactory.instance.createView(activity, "dump", "view tree", "send");
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(body).create();
        dialog.show();
        // The listener gets the same text the dialog shows and the dialog it closes on success.
        body.findViewById(R.id.post_button).setOnClickListener(new SendClickListener("view tree", dialog));

        assertTrue(body.findViewById(R.id.post_button).performClick());

        // The dialog is already closed when performClick returns, before the looper runs.
        assertFalse(dialog.isShowing());
        // Idles the main looper before reading the toast so work posted by the click has run.
        ShadowLooper.idleMainLooper();
        KsToast toast = KsToast.getCurrent();
        assertNotNull(toast);
        assertEquals("已发送", toast.builder.getText().toString());
        // The handler runs on the server's own thread, so the test waits up to ten seconds for the
        // request.
        String request = received.poll(10, TimeUnit.SECONDS);
        // The key query parameter is empty, and the body is a markdown message whose content is
        // the dialog text.
        assertEquals("/api/robot/send?key= {\"msgType\":\"markdown\",\"markdown\":{\"content\":\"view tree\"}}", request);
    }

    @Test
    public void sendingWhileTheRobotHostIsDownReachesNoUncaughtHandler() throws Exception {
        int port;
        // Opens a socket on a free port and closes it at once, leaving a port with no listener.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty(MessageSender.HOST_SETTING, "http://127.0.0.1:" + port + "/");
        BlockingQueue<Throwable> uncaught = new ArrayBlockingQueue<>(1);
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Swaps in a handler that queues any uncaught throwable; the previous handler is restored
        // in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.offer(e));
        try {
            MessageSender.INSTANCE.send(RuntimeEnvironment.getApplication().getResources(), "view tree");
            // No throwable within three seconds means no thread ended with the connection failure
            // uncaught.
            assertNull(uncaught.poll(3, TimeUnit.SECONDS));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }
}
