package userinfo;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kwai.user.base.chat.target.bean.UserSimpleInfo;

import prefstore.JsonCacheStore;

/** Keeps a changed chat user's short info: as JSON in the preferences file user_simple_info. */
public final class SimpleInfoUpdater {
    private static final Gson GSON = new Gson();

    private SimpleInfoUpdater() {
    }

    public static void save(UserSimpleInfo info) {
        SharedPreferences store = JsonCacheStore.get("user_simple_info");
        store.edit().putString(info.mSubBiz + "_" + info.mId, GSON.toJson(info)).apply();
    }
}
