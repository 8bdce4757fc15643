/*
 * Checks PopupStatusStore against its preferences. With nothing stored, the total count reads 0
 * and the status map reads null. After an int and a JSON string are written under the two keys,
 * the getters return them, and the JSON key "42" becomes a Long as the passed type requires.
 */
package app.welvilio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupStatusStoreTest {
    @Test
    public void emptyPrefsGiveNoCountAndNoMapsThenStoredMapsAreRead() {
        Type type = new TypeToken<Map<Long, Boolean>>() {}.getType();
        assertEquals(0, PopupStatusStore.getToastInfoShowCountTotal());
        // Null, not an empty map, means no map has been stored yet.
        assertNull(PopupStatusStore.getPopUpToastInfoStatusTodayMap(type));

        // commit writes synchronously, so the reads that follow see the new values.
        PopupStatusStore.prefs.edit().putInt("toastInfoShowCountTotal", 3)
                .putString("popUpToastInfoStatusTodayMap", "{\"42\":true}").commit();
        assertEquals(3, PopupStatusStore.getToastInfoShowCountTotal());
        assertEquals(Collections.singletonMap(42L, true), PopupStatusStore.getPopUpToastInfoStatusTodayMap(type));
    }
}
