/*
 * Checks how ProtoEventMapper flattens protobuf event messages into maps keyed by snake_case field
 * names. toMap keeps typed values, and toStringMap turns each value into a string and adds a
 * "data.type" entry naming the message type. Both tests go through the single mapper held by
 * EventMapperHolder.mappers.
 */
package app.event.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.event3.ProtoEventMapper;

import com.kwai.sdk.eve.proto.ClickEvent;
import com.kwai.sdk.eve.proto.ContentType;
import com.kwai.sdk.eve.proto.CustomEvent;
import com.kwai.sdk.eve.proto.PageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class EventMapperHolderTest {

    /**
     * Casts the held value to ProtoEventMapper so the tests can call toMap and toStringMap.
     */
    private static ProtoEventMapper mapper() {
        return (ProtoEventMapper) EventMapperHolder.mappers.getValue();
    }

    /** A click event becomes an attribute map with snake_case keys in the mapper's order. */
    @Test
    public void clickEventMapsToSnakeCaseKeys() {
        ClickEvent click = ClickEvent.newBuilder().setContentId("p1").setContentType(ContentType.PHOTO)
                .setTimestamp(100L).setPosition(3).setPage("HOME").build();

        Map<String, Object> map = mapper().toMap(click);

        // The first four keys follow the mapper's order, and author_id appears even though it was
        // never set.
        assertEquals(Arrays.asList("content_id", "content_type", "timestamp", "author_id"),
                new ArrayList<>(map.keySet()).subList(0, 4));
        // Twenty entries means unset fields are included with their defaults, not left out.
        assertEquals(20, map.size());
        assertEquals("p1", map.get("content_id"));
        // Enum fields become their constant name, while numbers stay boxed with their own types: a
        // Long for timestamp and an Integer for position.
        assertEquals("PHOTO", map.get("content_type"));
        assertEquals(100L, map.get("timestamp"));
        assertEquals("UNKNOWN_CLICK", map.get("type"));
        assertEquals(3, map.get("position"));
    }

    /** String maps stringify every value and add the event's data type. */
    @Test
    public void stringMapAddsDataType() {
        PageEvent page = PageEvent.newBuilder().setSubAction(PageEvent.SubAction.PAGE_ENTER).setPage("DETAIL").build();

        Map<String, String> map = mapper().toStringMap(page);

        assertEquals("PAGE_ENTER", map.get("sub_action"));
        // page_show_seq was never set, so its default 0 shows up as the string "0".
        assertEquals("0", map.get("page_show_seq"));
        // data.type is the message's simple type name, here "PageEvent".
        assertEquals("PageEvent", map.get("data.type"));
        Map<String, String> custom = mapper().toStringMap(CustomEvent.newBuilder().setCustomKey("k").build());
        assertEquals("k", custom.get("custom_key"));
        assertTrue(custom.containsKey("data.type"));
    }
}
