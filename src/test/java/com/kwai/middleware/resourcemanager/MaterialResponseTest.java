/*
 * Checks with Gson that the material response models fill their lists from the JSON keys sent
 * here, and that RawJsonAdapter turns a parsed JSON tree back into compact text.
 */
package com.kwai.middleware.resourcemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialDetailResponse;
import com.kwai.middleware.resourcemanager.material.cache.model.MaterialUnionResponse;
import com.kwai.middleware.resourcemanager.material.cache.parser.RawJsonAdapter;

import java.io.StringReader;

import org.junit.Test;

public class MaterialResponseTest {

    @Test
    public void materialListsParseUnderTheirServerKeys() {
        Gson gson = new Gson();
        // Two empty objects under materialList give a two-element list.
        MaterialDetailResponse detail = gson.fromJson("{\"materialList\":[{},{}]}", MaterialDetailResponse.class);
        assertEquals(2, detail.getDetailList().size());
        // Both getters must hand back the very same list instance, not a copy.
        assertSame(detail.getDetailList(), detail.getMaterialDetailInfoList());

        MaterialUnionResponse union = gson.fromJson("{\"groupMaterials\":[{}],\"result\":1}", MaterialUnionResponse.class);
        assertSame(union.getGroupList(), union.getMaterialGroupList());
        assertEquals(1, union.result);
        // With the key absent, Gson leaves the list null rather than empty.
        assertNull(gson.fromJson("{}", MaterialDetailResponse.class).getDetailList());
    }

    @Test
    public void rawJsonAdapterKeepsTheTreeAsText() throws Exception {
        // The spaces in the input are gone from the expected text, so the adapter rewrites the
        // tree instead of echoing the input.
        assertEquals("{\"a\":1,\"b\":[true]}",
                new RawJsonAdapter().read(new JsonReader(new StringReader("{\"a\":1, \"b\": [true]}"))));
    }
}
