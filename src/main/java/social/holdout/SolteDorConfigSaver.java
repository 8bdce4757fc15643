/*
 * Writes a SolteDorStartUp's mSolteDorConfig as JSON into PrefsHolder.preferences under
 * "SocialHoldoutConfig" and commits it through EditorCommitter; the base ConfigSaver receives
 * SolteDorConfigProvider.INSTANCE, which supplies the Gson instance held in GsonRegistry.
 */
package social.holdout;

import android.content.SharedPreferences;

import jsonstore.JsonCacheStore;

import com.kwai.framework.config.ConfigSaver;

import com.kwai.robust.PatchProxy;

import prefs.EditorCommitter;

import prefs.PrefsHolder;

public class SolteDorConfigSaver extends ConfigSaver {
    public SolteDorConfigSaver() {
        super(SolteDorConfigProvider.INSTANCE);
    }

    @Override
    public void save(Object obj) throws Exception {
        // An argument that is not a SolteDorStartUp throws ClassCastException before the proxy is
        // asked.
        SolteDorStartUp solteDorStartUp = (SolteDorStartUp) obj;
        if (PatchProxy.applyVoidOneRefs(solteDorStartUp, this, SolteDorConfigSaver.class, "2")) {
            return;
        }
        SharedPreferences.Editor edit = PrefsHolder.preferences.edit();
        edit.putString("SocialHoldoutConfig", JsonCacheStore.toJson(solteDorStartUp.mSolteDorConfig));
        EditorCommitter.commit(edit);
    }
}
