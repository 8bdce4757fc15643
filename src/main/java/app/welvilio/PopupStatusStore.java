/*
 * Reads popup and toast display state from SharedPreferences that JsonCacheStore supplies, fetched
 * once at class initialization and shared by every method.
 */
package app.welvilio;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.Map;

import storage.JsonCacheStore;

public final class PopupStatusStore {

    public static final SharedPreferences prefs = JsonCacheStore.getPreferences();

    public static int getToastInfoShowCountTotal() {
        // Returns 0 when the count was never stored.
        return prefs.getInt("toastInfoShowCountTotal", 0);
    }

    public static Map<String, Boolean> getClickProfileBtnStatusMap(Type type) {
        // A missing key yields the text "null" as default, which is still handed to
        // JsonCacheStore.fromJson; the caller's Type fixes the map types, as in the next two
        // methods.
        String json = prefs.getString("clickProfileBtnStatusMap", "null");
        return json == null || json == "" ? null : (Map) JsonCacheStore.fromJson(json, type);
    }

    public static Map<String, Boolean> getWelviLioProfileToastDialogShownMap(Type type) {
        String json = prefs.getString("WelviLioProfileToastDialogShownMap", "null");
        return json == null || json == "" ? null : (Map) JsonCacheStore.fromJson(json, type);
    }

    public static Map<Long, Boolean> getPopUpToastInfoStatusTodayMap(Type type) {
        String json = prefs.getString("popUpToastInfoStatusTodayMap", "null");
        return json == null || json == "" ? null : (Map) JsonCacheStore.fromJson(json, type);
    }
}
