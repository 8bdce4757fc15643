package prefs;

import android.content.SharedPreferences;

import prefstore.JsonCacheStore;

/** The guide bubbles' preferences (which share platform the share guide shows). */
public final class GuidePrefsHolder {
    public static final SharedPreferences preferences = JsonCacheStore.get("guide");

    private GuidePrefsHolder() {
    }
}
