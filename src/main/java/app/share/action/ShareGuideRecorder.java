/*
 * Runnable that records share-guide state in three preference stores after a share to a supported
 * platform. It clears the pop-guide hidden flag, stamps the share time, stores the platform name
 * for the share guide, and saves the name again under a user-prefixed key. Any unsupported
 * platform string changes nothing.
 */
package app.share.action;

import android.content.SharedPreferences;

import com.velbeno.gifshow.share.ShareToolKt;

import prefstore.JsonCacheStore;
import prefs.EditorCommitter;
import prefs.GuidePrefsHolder;
import shareprefs.SharePrefsHolder;
import shareprefs.UserPrefsHolder;

public final class ShareGuideRecorder implements Runnable {
    public final String platform;

    @Override
    public final void run() {
        String platform = this.platform;
        boolean supported;
        // Only these seven channel strings count as supported; a null platform makes the string
        // switch throw NullPointerException.
        switch (platform) {
            case "wechatMoments":
            case "wechat":
            case "im":
            case "qq":
            case "qzone":
            case "weibo":
            case "wechatWow":
                supported = true;
                break;
            default:
                supported = false;
                break;
        }

        if (supported) {
            SharedPreferences sharePrefs = SharePrefsHolder.preferences;
            // Each value is written through a fresh editor and applied on its own.
            SharedPreferences.Editor editor = sharePrefs.edit();
            editor.putBoolean("hasSharePopGuideHide", false);
            EditorCommitter.apply(editor);
            long currentTimeMillis = System.currentTimeMillis();
            editor = sharePrefs.edit();
            editor.putLong("lastShareTimeStamp", currentTimeMillis);
            EditorCommitter.apply(editor);
            String guidePlatform = ShareToolKt.getOperationByChannel(platform).getPlatformName();
            editor = GuidePrefsHolder.preferences.edit();
            editor.putString("ShareGuidePlatform", guidePlatform);
            EditorCommitter.apply(editor);
            String lastPlatform = ShareToolKt.getOperationByChannel(platform).getPlatformName();
            editor = UserPrefsHolder.preferences.edit();
            String keyOwner = "user";
            // The key is JsonCacheStore's prefix for "user" followed by lastShareGuidePlatform.
            editor.putString(JsonCacheStore.getKeyPrefix(keyOwner) + "lastShareGuidePlatform", lastPlatform);
            EditorCommitter.apply(editor);
        }
    }

    public ShareGuideRecorder(String platform) {
        this.platform = platform;
    }
}
