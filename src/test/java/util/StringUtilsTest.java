/*
 * Checks several string helpers: the encoded layout of compressToBase64, blank checks, SHA-1 hex
 * digests, null-aware map lookups, and MapMerger's list merging.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import util.map.MapMerger;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void compressToBase64KeepsLengthPrefixAndGzipBody() throws Exception {
        String json = "{\"a\":\"商家\"}";
        // The output is URL-safe Base64 of a 4-byte length header followed by a gzip stream.
        byte[] data = Base64.decode(StringUtils.compressToBase64(json), Base64.URL_SAFE);
        // The header holds json.length() in little-endian order. That is a count of UTF-16
        // characters, 10 here, while the UTF-8 body is 14 bytes because of the two Chinese
        // characters.
        assertEquals(json.length(), ByteBuffer.wrap(data, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data, 4, data.length - 4));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[256];
        // Reads until read returns -1 at the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        assertEquals(json, out.toString("UTF-8"));
        // A null input gives an empty string rather than an exception.
        assertEquals("", StringUtils.compressToBase64(null));
    }

    @Test
    public void blankLookupAndDigestRules() {
        assertTrue(StringUtils.isBlank(" \t\n"));
        // A no-break space counts as non-blank, while space, tab and newline count as blank.
        assertTrue(StringUtils.isNotBlank("\u00a0"));
        // Blank input has no digest.
        assertNull(StringUtils.sha1("  "));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringUtils.sha1("abc"));
        Map<String, String> params = new HashMap<>();
        params.put("k", null);
        // A key mapped to null gets the default, and so does a lookup in a null map.
        assertEquals("d", StringUtils.lookupOrDefault(params, "k", "d"));
        assertEquals("d", StringUtils.lookupOrDefault(null, "k", "d"));
    }

    @Test
    public void mapMergerAppendsUnderExistingKeys() {
        Map<String, List<Integer>> result = new HashMap<>();
        result.put("a", new ArrayList<>(Arrays.asList(1)));
        Map<String, List<Integer>> merge = new HashMap<>();
        merge.put("a", Arrays.asList(2, 3));
        merge.put("b", Arrays.asList(4));
        // Lists under a key present in both maps are appended in order; a key only in merge is
        // added as it is.
        MapMerger.INSTANCE.mergeInto(result, merge);
        assertEquals(Arrays.asList(1, 2, 3), result.get("a"));
        assertEquals(Arrays.asList(4), result.get("b"));
    }
}
