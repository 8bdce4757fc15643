/*
 * Checks that ShareClickHandler, used as a filter on panel operations, does not consume the click.
 * Only for an operation whose action URL is non-empty does it send a user_select JSON event
 * through the bridge session's callback, carrying the URL and its actionKey query value.
 */
package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.framework.krn.bridges.share.ShareBridgeSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.share3.ShareOperation;
import model.Panel;

@RunWith(RobolectricTestRunner.class)
public class ShareClickHandlerTest {

    /**
     * Builds an operation whose panel info holds only the given action URL. Its execute and
     * extra-info methods do nothing.
     */
    private static ShareOperation operation(String actionUrl) {
        Panel.OperationInfo info = new Panel.OperationInfo();
        info.mActionUrl = actionUrl;
        return new ShareOperation() {
            @Override public void execute() {}
            @Override public Map<String, String> getExtraInfo() { return null; }
            @Override public Panel.OperationInfo getPanel() { return info; }
        };
    }

    @Test
    public void choosingAPanelWithAnActionUrlSendsUserSelect() {
        List<String> events = new ArrayList<>();
        ShareBridgeSession session = new ShareBridgeSession();
        session.callback = events::add;
        ShareClickHandler handler = new ShareClickHandler(session);

        assertFalse(handler.accept(operation("ks://share/wechat?actionKey=k1"), 0));
        // An empty action URL sends no event, so only one event is recorded.
        assertFalse(handler.accept(operation(""), 0));

        assertEquals(1, events.size());
        JsonObject event = JsonParser.parseString(events.get(0)).getAsJsonObject();
        assertEquals("user_select", event.get("eventId").getAsString());
        assertEquals("ks://share/wechat?actionKey=k1", event.get("actionUrl").getAsString());
        // The actionKey is taken from the URL's query string, which gives k1 here.
        assertEquals("k1", event.get("actionKey").getAsString());
    }
}
