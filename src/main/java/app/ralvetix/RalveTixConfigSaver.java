/*
 * Persists RalveTixData into shared preferences: the constructor gives ConfigSaver a supplier of
 * the shared Gson instance, and save serializes the style field to JSON and commits it under one
 * preference key.
 */
package app.ralvetix;

import android.content.SharedPreferences;

import feedprefs.PrefsHolder;
import jsonstore.JsonCacheStore;
import prefs.EditorCommitter;

import com.kwai.framework.config.ConfigSaver;
import com.kwai.robust.PatchProxy;

public class RalveTixConfigSaver extends ConfigSaver {
    public RalveTixConfigSaver() {
        super(RalveTixSupplier.INSTANCE::get);
    }

    @Override
    public void save(Object config) throws Exception {
        // A config of any other type fails here with ClassCastException, before the proxy check
        // runs.
        RalveTixData ralveTixData = (RalveTixData) config;
        if (!PatchProxy.applyVoidOneRefs(ralveTixData, this, RalveTixConfigSaver.class, "2")) {
            SharedPreferences.Editor editor = PrefsHolder.preferences.edit();
            // The preference key matches the JSON key in RalveTixData.
            String styleJson = JsonCacheStore.toJson(ralveTixData.mRalveTixConfig);
            editor.putString("ralveTixStyle", styleJson);
            EditorCommitter.commit(editor);
        }
    }

}
