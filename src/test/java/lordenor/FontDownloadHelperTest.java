/*
 * Checks that FontDownloadHelper's lazily built font id-to-path map starts as an empty HashMap. It
 * also checks that FontPathMapFactory reads the JSON stored under font_id_path_map back into an
 * equal map.
 */
package lordenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fontstore.FontStorage;

@RunWith(RobolectricTestRunner.class)
public class FontDownloadHelperTest {
    @Test
    public void fontPathMapStartsEmptyAndRestoresTheStoredMap() {
        new FontDownloadHelper();
        Map<String, String> map = FontDownloadHelper.fontIdPathMap$delegate.getValue();
        assertTrue(map instanceof HashMap);
        assertTrue(map.isEmpty());

        // commit writes synchronously, so the factory invoked next sees the stored JSON.
        FontStorage.STORE.edit().putString("font_id_path_map", "{\"f1\":\"/fonts/f1.ttf\"}").commit();
        assertEquals(Collections.singletonMap("f1", "/fonts/f1.ttf"), FontPathMapFactory.INSTANCE.invoke());
    }
}
