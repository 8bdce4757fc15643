/*
 * Saves a parsed scope config by joining its scopes with commas into the qq_scope shared
 * preference.
 */
package qqauth.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwai.framework.config.ConfigSaver;
import com.kwai.robust.PatchProxy;

import java.util.List;

import prefs.PrefsHolder;

import prefs.EditorCommitter;

public class QqScopeConfigHandler extends ConfigSaver {
    public QqScopeConfigHandler() {
        // ConfigSupplier hands the base saver the shared Gson instance from GsonRegistry.
        super(ConfigSupplier.INSTANCE);
    }

    @Override
    public void save(Object obj) throws Exception {
        QqScopeConfig qqScopeConfig = (QqScopeConfig) obj;
        if (PatchProxy.applyVoidOneRefs(qqScopeConfig, this, QqScopeConfigHandler.class, "2")) {
            return;
        }
        List<String> list = qqScopeConfig.mQQScope;
        if (list == null || list.isEmpty()) {
            // A null or empty list returns early, leaving any stored qq_scope value as it was.
            return;
        }
        // For example, scopes [a, b] are stored as "a,b".
        String join = TextUtils.join(",", qqScopeConfig.mQQScope);
        SharedPreferences.Editor editor = PrefsHolder.preferences.edit();
        editor.putString("qq_scope", join);
        EditorCommitter.commit(editor);
    }
}
