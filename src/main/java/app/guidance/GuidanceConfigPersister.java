/*
 * Saves guidance settings to shared preferences; its ConfigSaver is given DefaultConfigSupplier,
 * whose get returns the shared GsonRegistry.kwaiGson.
 */
package app.guidance;

import android.content.SharedPreferences;

import com.kwai.framework.config.ConfigSaver;
import com.kwai.robust.PatchProxy;

import prefs.EditorCommitter;
import jsonstore.JsonCacheStore;
import feedprefs.PrefsHolder;

public class GuidanceConfigPersister extends ConfigSaver {

    public GuidanceConfigPersister() {
        super(DefaultConfigSupplier.INSTANCE);
    }

    @Override
    public void save(Object config) throws Exception {
        // Any object other than a GuidanceConfig fails this cast with ClassCastException.
        GuidanceConfig guidanceConfig = (GuidanceConfig) config;
        if (PatchProxy.applyVoidOneRefs(guidanceConfig, this, GuidanceConfigPersister.class, "2")) {
            return;
        }
        SharedPreferences.Editor editor = PrefsHolder.preferences.edit();
        // Only the nested StartUpCollectConfig is stored, as JSON under "buttonGuidanceSetting",
        // and applying the editor makes the write take effect.
        editor.putString("buttonGuidanceSetting", JsonCacheStore.toJson(guidanceConfig.mStartUpCollectConfig));
        EditorCommitter.apply(editor);
    }
}
