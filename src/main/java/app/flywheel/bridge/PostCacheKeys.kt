/*
 * Supplies a SharedPreferences instance taken from JsonCacheStore and builds post-cache keys,
 * adding the current user's id for sticky entries.
 */
package app.flywheel.bridge

import android.content.SharedPreferences
import com.kwai.framework.model.user.QCurrentUser
import prefstore.JsonCacheStore

object PostCacheKeys {

    val preferences: SharedPreferences =
        JsonCacheStore.get("DefaultPreferenceHelper") as SharedPreferences

    fun buildCacheKey(cacheKey: String?, isSticky: Boolean): String {
        var suffix = ""
        if (isSticky) {
            // Only a logged-in user adds its id to the key
            suffix = if (QCurrentUser.me().isValidUser) "_" + QCurrentUser.me().id else ""
        }
        // Example: cacheKey "feed", sticky, user id 42 gives "PostCache_feed_42"; a null cacheKey
        // is written as the text "null".
        return "PostCache_$cacheKey$suffix"
    }
}
