package switchlog;

import static org.junit.Assert.assertEquals;

import com.kwai.kmp.switchconfig.SwitchConfigEntry;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElementKt;

import misc.MapJsonConverter;

import org.junit.Test;

/** Switch-config log lines: seven slots after the tag, and the map form of log params. */
public class SwitchConfigLogMessageTest {

    @Test
    public void messageKeepsEverySlotInPlace() {
        SwitchConfigEntry entry = new SwitchConfigEntry(true, "cat", "grp", JsonElementKt.JsonPrimitive(5));
        assertEquals("V:reader,k,true,cat,grp,5,", SwitchConfigLogMessage.COMPANION.create("reader", "k", entry).toString());
        // A string fallback is logged as its content; no config leaves every other slot empty.
        entry = new SwitchConfigEntry(1, null, null, JsonElementKt.JsonPrimitive("off"));
        assertEquals("V:reader,k,1,,,off,", SwitchConfigLogMessage.COMPANION.create("reader", "k", entry).toString());
        assertEquals("V:reader,k,,,,,", SwitchConfigLogMessage.COMPANION.create("reader", "k", null).toString());
        assertEquals(false, new StreamLogger().isEnabled());
    }

    @Test
    public void mapDropsNullValues() throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", null);
        assertEquals("{\"a\":\"1\"}", MapJsonConverter.instance.toJson(map).toString());
    }
}
