package app.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        StickEvents.events.clear();
    }

    @Test
    public void photoFeatureIsEmptyWithoutParamsAndJsonWithThem() {
        assertEquals("", PhotoFeature.DEFAULT.serialize());
        assertEquals("{\"a\":\"x\"}", new PhotoFeature(Collections.singletonMap("a", "x")).serialize());
    }

    @Test
    public void realShowTakesTheLastPartOfTheTraceId() {
        assertTrue(new RealShowFeature(7, "a_b_c", 3).serialize().contains("\"exp_tag\":\"c\""));
        assertTrue(new RealShowFeature(7, "a_b_", 3).serialize().contains("\"exp_tag\":\"\""));
        assertTrue(new RealShowFeature(7, null, 3).serialize().contains("\"exp_tag\":\"\""));
    }

    @Test
    public void contextFeatureReportsTheStickEventValues() {
        StickEvents.events.put("top_banner", new Pair<>("shown", 1L));
        assertTrue(ContextFeature.Companion.create().serialize().contains("\"event_map\":{\"top_banner\":\"shown\"}"));
    }
}
