package login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import app.toast.KsToast;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.router.RouteType;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.sun.net.httpserver.HttpServer;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginPresenterTest {
    private final List<String> mailLogins = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private LLLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/n/user/login/email", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            mailLogins.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            byte[] answer = "{\"result\":1,\"userId\":\"7\",\"userName\":\"m\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty(RouteType.HOST_SETTING, "http://127.0.0.1:" + server.getAddress().getPort());
        IocTable.install();
        activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new LoginFragment()).commitNow();
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty(RouteType.HOST_SETTING);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void badMailIsRefusedAndGoodMailLogsIn() throws Exception {
        View confirm = activity.findViewById(R.id.confirm_btn);
        EditText name = activity.findViewById(R.id.login_name_et);
        assertFalse(confirm.isEnabled());
        name.setText("abc");
        ((EditText) activity.findViewById(R.id.login_psd_et)).setText("pw123456");
        // Both fields filled: the button is enabled.
        assertTrue(confirm.isEnabled());
        activity.findViewById(R.id.login_agreement_checkbox).performClick();

        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.login_mail_invalid_toast), KsToast.getCurrent().builder.getText().toString());
        assertTrue(name.hasFocus());
        assertTrue(mailLogins.isEmpty());

        name.setText("a@b.com");
        // A tap within 500 ms of the last is dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        confirm.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirm_progress_bar).getVisibility());
        waitFor(() -> activity.isFinishing());
        assertEquals(1, mailLogins.size());
        assertTrue(mailLogins.get(0).contains("email=a@b.com"));
        assertTrue(mailLogins.get(0).contains("password=pw123456"));
    }
}
