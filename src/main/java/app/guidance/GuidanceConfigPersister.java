package app.guidance;

import android.content.SharedPreferences;

import com.kwai.framework.config.ConfigConsumer;
import com.kwai.robust.PatchProxy;

import app.editor.EditorCommitter;
import app.json.JsonCacheStore;
import app.preferences.ServiceHolder;

public class GuidanceConfigPersister extends ConfigConsumer {

    public GuidanceConfigPersister() {
        super(DefaultConfigSupplier.INSTANCE);
    }

    @Override
    public void consume(Object config) throws Exception {
        GuidanceConfig guidanceConfig = (GuidanceConfig) config;
        // When PatchProxy reports the call as handled, nothing is written.
        if (PatchProxy.applyVoidOneRefs(guidanceConfig, this, GuidanceConfigPersister.class, "2")) {
            return;
        }
        SharedPreferences.Editor editor = ServiceHolder.PREFERENCES.edit();
        // Overwrites the previous "buttonGuidanceSetting" value on every consume.
        editor.putString("buttonGuidanceSetting", JsonCacheStore.toJson(guidanceConfig.mStartUpCollectConfig));
        EditorCommitter.apply(editor);
    }
}
