/*
 * Checks that AssetList.listAssets returns only the direct children of an asset directory, in the
 * order of its table, and that HmacUtil.hmacMd5Hex gives the expected lowercase hex digest for a
 * fixed key and message.
 */
package com.velbeno.gifshow.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetListHmacTest {
    @Test
    public void listsDirectChildrenInTableOrder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertArrayEquals(new String[] {"face-tracker-v003"}, AssetList.listAssets(context, "models"));
        // A path with a trailing slash is accepted. The order is that of the table, not
        // alphabetical: "face-detector" comes after "yt_model_config.ini".
        assertArrayEquals(new String[] {"face-alignment-v331-i8", "yt_model_config.ini", "face-detector-v535-i8", "files_md5"},
                AssetList.listAssets(context, "models/face-tracker-v003/"));
        // An empty path yields an empty array, not a listing of the root.
        assertEquals(0, AssetList.listAssets(context, "").length);
    }

    @Test
    public void hmacMd5HexMatchesRfc2104Vector() throws Exception {
        // The message is the first argument and the key the second; swapping them would give a
        // different digest.
        String hex = HmacUtil.hmacMd5Hex("what do ya want for nothing?".getBytes(StandardCharsets.US_ASCII),
                "Jefe".getBytes(StandardCharsets.US_ASCII));
        assertEquals("750c783e6ab0b503eaa86e310a5db738", hex);
    }
}
