/*
 * Checks the JSON each feature class produces from serialize(). Before each test,
 * IocTable.install() and AppEnvironment.init set up the services the features need. ContextFeature
 * reads the static StickEvents.events map, which is why that map is cleared after every test.
 */
package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import java.util.Collections;

import kotlin.Pair;
import stick.StickEvents;
import testing.IocTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeatureSerializeTest {

    @Before
    public void ioc() {
        IocTable.install();
        env.AppEnvironment.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void clear() {
        // Without this, the "top_banner" entry would stay in the shared map for later tests.
        StickEvents.events.clear();
    }

    @Test
    public void photoFeatureIsEmptyWithoutParamsAndJsonWithThem() {
        // With no params the default feature serializes to an empty string, not "{}". With params
        // it is a JSON object of them.
        assertEquals("", PhotoFeature.DEFAULT.serialize());
        assertEquals("{\"a\":\"x\"}", new PhotoFeature(Collections.singletonMap("a", "x")).serialize());
    }

    @Test
    public void realShowTakesTheLastPartOfTheTraceId() {
        // exp_tag is the part after the last underscore of the trace id: "a_b_c" gives "c". A
        // trailing underscore or a null id gives "".
        assertTrue(new RealShowFeature(7, "a_b_c", 3).serialize().contains("\"exp_tag\":\"c\""));
        assertTrue(new RealShowFeature(7, "a_b_", 3).serialize().contains("\"exp_tag\":\"\""));
        assertTrue(new RealShowFeature(7, null, 3).serialize().contains("\"exp_tag\":\"\""));
    }

    @Test
    public void clickFeatureReportsThePhotoIdAndExpTag() {
        ClientContent.PhotoPackage photo = new ClientContent.PhotoPackage();
        photo.identity = "5";
        photo.expTag = "1_a";
        // The photo's identity is sent as pid and its expTag as exp_tag, both unchanged.
        String json = new ClickEventFeature(photo, new ClientEvent.ExpTagTransList(), 1, 2, null).serialize();
        assertTrue(json, json.contains("\"pid\":\"5\"") && json.contains("\"exp_tag\":\"1_a\""));
    }

    @Test
    public void contextFeatureReportsTheStickEventValues() {
        // Each entry holds a value and a number, and only the first element, "shown", is written
        // into event_map.
        StickEvents.events.put("top_banner", new Pair<>("shown", 1L));
        assertTrue(ContextFeature.Companion.create().serialize().contains("\"event_map\":{\"top_banner\":\"shown\"}"));
    }
}
