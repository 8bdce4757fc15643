/*
 * Saves the four negative-feedback configs of a FeedConfigHolder into SharedPreferences, each as
 * its own JSON string.
 */
package feed.negative.config;

import android.content.SharedPreferences;

import com.kwai.framework.config.ConfigSaver;
import com.kwai.robust.PatchProxy;

import feedprefs.PrefsHolder;

import prefs.EditorCommitter;

import jsonstore.JsonCacheStore;

public class NegativeFeedbackConfigSaver extends ConfigSaver {
    public NegativeFeedbackConfigSaver() {
        // The superclass gets the shared Gson supplier held by ConfigSupplier.
        super(ConfigSupplier.INSTANCE);
    }

    @Override
    public void save(Object obj) throws Exception {
        // The cast throws ClassCastException for any object that is not a FeedConfigHolder.
        FeedConfigHolder config = (FeedConfigHolder) obj;
        if (!PatchProxy.applyVoidOneRefs(config, this, NegativeFeedbackConfigSaver.class, "2")) {
            SharedPreferences.Editor editor = PrefsHolder.preferences.edit();
            // Preference keys differ from the JSON keys in FeedConfigHolder for the follow-page
            // and live entries.
            editor.putString("feedNegativeFeedback", JsonCacheStore.toJson(config.mFeedNegativeFeedback));
            editor.putString("followPageNegativeFeedback", JsonCacheStore.toJson(config.mFollowPageNegativeFeedback));
            editor.putString("LiveAggregateNagativeFeedBackConfig", JsonCacheStore.toJson(config.mLiveAggregateNagativeFeedBackConfig));
            editor.putString("negativeFeedbackConfigMap", JsonCacheStore.toJson(config.mNegativeFeedbackConfigMap));
            // All four strings are staged on one editor and committed together.
            EditorCommitter.commit(editor);
        }
    }
}
