/*
 * Tests the tool namespace of the bridge: encryption and decryption, the clipboard, a file
 * checksum and opening a browser. Every call goes through a BridgeCalls helper fixed to the tool
 * namespace. The helper returns each answer and also appends it to a list.
 */
package app.bridge5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BridgeCalls;

/** The tool namespace's bridge5 calls as pages reach them: registered at start, called by namespace and method. */
@RunWith(RobolectricTestRunner.class)
public class ToolBridgeImplTest {
    /**
     * The namespace passed here means each call names only the method and its JSON parameters.
     */
    private final BridgeCalls bridge = new BridgeCalls("tool");
    private final List<String> results = bridge.answers;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void encryptedTextDecryptsOnlyUnderItsKey() {
        // The answer's result field holds the sealed text, which is then sent back unchanged as
        // the content to decrypt.
        String sealed = new Gson().fromJson(bridge.call(activity, "encrypt", "{\"content\":\"order 42\",\"key\":\"shop-key\"}"),
                JsonObject.class).get("result").getAsString();
        assertEquals("{\"result\":\"order 42\"}",
                bridge.call(activity, "decrypt", "{\"content\":\"" + sealed + "\",\"key\":\"shop-key\"}"));
        // The same sealed text under a different key fails with code 125002 and an
        // IllegalArgumentException, not a wrong plaintext.
        assertTrue(bridge.call(activity, "decrypt", "{\"content\":\"" + sealed + "\",\"key\":\"other-key\"}")
                .startsWith("125002:java.lang.IllegalArgumentException: decrypt failed"));
    }

    @Test
    public void clipboardFileChecksumAndBrowser() throws Exception {
        // setClipBoard answers null; the next call reads the same text back.
        bridge.call(activity, "setClipBoard", "{\"text\":\"SKU-7\"}");
        bridge.call(activity, "getClipBoard", null);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "check.txt");
        // Writes the nine ASCII digits, whose CRC-32 is the standard check value 3421780262,
        // reported as an unsigned number.
        Files.write(file.toPath(), "123456789".getBytes(StandardCharsets.US_ASCII));
        bridge.call(activity, "getFileCRC32", "{\"filePath\":\"" + file.getPath() + "\"}");
        // No activity can handle the URL here, so the call answers code 300 with the URL in the
        // message.
        bridge.call(activity, "openBrowser", "{\"url\":\"https://shop.example/\"}");
        assertEquals(Arrays.asList("null", "{\"text\":\"SKU-7\"}", "{\"crc32\":3421780262}",
                "300:no browser opens https://shop.example/"), results);
    }
}
