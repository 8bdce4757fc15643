package social.holdout;

import android.content.SharedPreferences;

import cache.JsonCacheStore;

import com.kwai.framework.config.BaseConfigSaver;

import com.kwai.robust.PatchProxy;

import prefs.EditorCommitter;

import prefs.SharedPrefsHolder;

public class SolteDorConfigSaver extends BaseConfigSaver {
    public SolteDorConfigSaver() {
        super(SolteDorConfigProvider.INSTANCE);
    }

    @Override
    public void save(Object obj) throws Exception {
        // Any other object type fails this cast with ClassCastException.
        SolteDorStartUp solteDorStartUp = (SolteDorStartUp) obj;
        if (PatchProxy.applyVoidOneRefs(solteDorStartUp, this, SolteDorConfigSaver.class, "2")) {
            return;
        }
        SharedPreferences.Editor edit = SharedPrefsHolder.prefs.edit();
        // Only the inner config is written, not the wrapper, under key "SocialHoldoutConfig";
        // readers must use that exact key.
        edit.putString("SocialHoldoutConfig", JsonCacheStore.toJson(solteDorStartUp.mSolteDorConfig));
        EditorCommitter.commit(edit);
    }
}
