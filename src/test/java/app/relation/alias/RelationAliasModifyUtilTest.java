/*
 * Opens the alias dialog in a Robolectric activity, types a new alias and confirms. It then checks
 * the callback order, the single POST the local server received, and both places the alias ends
 * up. Before each test a fresh server starts that answers every REST path with success, and it is
 * closed after the test. Spaces around the typed alias are expected to be gone in both the request
 * and the saved value.
 */
package app.relation.alias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.User;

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
import testing.JsonServer;

/** The set-alias dialog, with its request answered by a local server standing in for the API route. */
@RunWith(RobolectricTestRunner.class)
public class RelationAliasModifyUtilTest {
    private JsonServer server;

    @Before
    public void setUp() throws Exception {
        // Every REST path gets the same body with result 1, so the alias POST succeeds whatever
        // path it takes.
        server = new JsonServer().answerRest("{\"result\":1}").asApiHost();
    }

    @After
    public void tearDown() {
        // Closing after each test keeps one test's server and request log away from the next.
        server.close();
    }

    @Test
    public void submittedAliasIsSavedOnTheUserAndInTheStore() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Id 42 is the value later expected as targetId and as the remark store key.
        User user = new User("42", "Robert", "M", null, null);
        List<String> calls = new ArrayList<>();
        // Each callback appends its name, so the order of calls can be compared as one list.
        RelationAliasModifyUtil.AliasDialogCallback callback = new RelationAliasModifyUtil.AliasDialogCallback() {
            public void onCancel(User u) { calls.add("cancel"); }
            public void onConfirm(User u) { calls.add("confirm"); }
            public void onSaved(User u) { calls.add("saved"); }
        };

        // The last text argument is expected to prefill the input, as checked a few lines below.
        RelationAliasModifyUtil.showAliasDialog(activity, user, "", "Bob", null, callback);
        // Idling the main looper lets the dialog finish showing before its views are looked up.
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        EditText input = content.findViewById(R.id.input);
        assertEquals("Bob", input.getText().toString());

        // Leading and trailing spaces check trimming: the request and both stores should hold the
        // bare word.
        input.setText(" Bobby ");
        content.findViewById(R.id.positive).performClick();
        // The save happens after the network reply, so the test waits for the saved callback.
        JsonServer.await(() -> calls.contains("saved"));

        // Confirm comes before saved, and cancel never fires.
        assertEquals(List.of("confirm", "saved"), calls);
        assertEquals(1, server.requests.size());
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("POST /rest/n/relation/alias?"));
        // Each field is checked on its own, so the order of parameters in the request does not
        // matter.
        for (String field : new String[] {"targetId=42", "alias=Bobby", "type=2"}) {
            assertTrue(request, request.contains(field));
        }
        assertEquals("Bobby", user.mAlias);
        // The remark store, fetched by its numeric locator id, must hold the trimmed alias under
        // user id 42.
        assertEquals("Bobby", ((PageMetrics) ServiceLocator.get(-1878684066)).getRemark("42"));
    }
}
