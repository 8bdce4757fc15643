package app.ralvetix;

import android.content.SharedPreferences;

import app.feedprefs.KrnPageLoadTimeReport;
import app.json.JsonCacheStore;
import app.prefs.EditorCommitter;

import com.kwai.framework.config.ConfigHandler;
import com.kwai.robust.PatchProxy;

/**
 * Persists the received feed cover style as JSON so it can be read back from preferences later.
 */
public class RalveTixConfigSaver extends ConfigHandler {
    public RalveTixConfigSaver() {
        super(RalveTixSupplier.INSTANCE);
    }

    @Override
    public void handleConfig(Object config) throws Exception {
        RalveTixData ralveTixData = (RalveTixData) config;
        // When PatchProxy handles the call, nothing is written.
        if (!PatchProxy.applyVoidOneRefs(ralveTixData, this, RalveTixConfigSaver.class, "2")) {
            SharedPreferences.Editor editor = KrnPageLoadTimeReport.INSTANCE.edit();
            // The preference key matches the JSON key in RalveTixData.
            String str = JsonCacheStore.toJson(ralveTixData.mRalveTixConfig);
            editor.putString("ralveTixStyle", str);
            EditorCommitter.commit(editor);
        }
    }

}
