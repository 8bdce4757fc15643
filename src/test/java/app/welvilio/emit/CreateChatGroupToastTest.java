/*
 * Runs the group-naming callback against a local JSON server and waits for the resulting toast.
 * The helper points the host setting at the server, installs the IOC table, and clears the cached
 * API on WelviLioApiHolder. It then names the group "fans" and waits for the toast. The first
 * server answers the create path with result 1 and gets the success toast, while the second has no
 * answer and gets the failure toast. tearDown clears the host property again.
 */
package app.welvilio.emit;

import static org.junit.Assert.assertTrue;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import app.toast.KsToast;
import fansapi.WelviLioApiHolder;
import model.EmitData;
import testing.IocTable;
import testing.JsonServer;

/** The named group is created on the server; the answer shows the success or the failure toast. */
@RunWith(RobolectricTestRunner.class)
public class CreateChatGroupToastTest {

    private static void createAndAwaitToast(JsonServer server, int text) throws Exception {
        // The expected text is resolved from the string resource, so the check follows the app's
        // current strings.
        String expected = RuntimeEnvironment.getApplication().getString(text);
        System.setProperty(RouteType.HOST_SETTING, server.url());
        IocTable.install();
        // The holder's api field is cleared through reflection so the next request does not reuse
        // one set up before the host property changed.
        java.lang.reflect.Field api = WelviLioApiHolder.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(WelviLioApiHolder.INSTANCE, null);
        UserInfo author = new UserInfo();
        author.mId = "123";
        new CreateWelviLioEmitHandler.ChatNameCallbackWithEmitData(author, new EmitData()).onGroupNamed("fans");
        // The toast appears asynchronously, so this waits until the current toast shows exactly
        // the expected text.
        assertTrue(JsonServer.await(() -> KsToast.getCurrent() != null
                && expected.equals(KsToast.getCurrent().builder.getText().toString())));
        // The request line is passed as the failure message, so a wrong path or method shows up in
        // the test output.
        assertTrue(server.requests.get(0), server.requests.get(0).startsWith("POST /rest/n/fansGroup/chatGroup/create"));
    }

    @After
    public void tearDown() {
        System.clearProperty(RouteType.HOST_SETTING);
    }

    @Test
    public void aCreatedGroupToastsSuccessAndARefusalToastsFailure() throws Exception {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        try (JsonServer server = new JsonServer().answer("/rest/n/fansGroup/chatGroup/create", "{\"result\":1,\"data\":{}}")) {
            createAndAwaitToast(server, R.string.fans_group_chat_create_success);
        }
        // Draining the main looper lets the first toast's posted work finish before the second run
        // begins.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // This server has no answer registered for the create path, so the request fails and the
        // failure toast is shown.
        try (JsonServer server = new JsonServer()) {
            createAndAwaitToast(server, R.string.fans_group_chat_create_failed);
        }
    }
}
