/*
 * Stores dex2oat booleans in the preferences named "dex2oat", obtained from JsonCacheStore with
 * mode 0. isArtProfileSuccess reads the ArtProfileSuccess flag through the shared instance and
 * defaults to false. Each accessor can be taken over by a PatchProxy hook.
 */
package dex2oat;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import preference.EditorCommitter;

import storage.JsonCacheStore;

/**
 * @brief 保存 Dex2oat 相关的持久化数据
 */
public final class Dex2oatPrefs {
    /**
     * 单例
     */
    @NotNull
    public static final Dex2oatPrefs instance = new Dex2oatPrefs();

    /**
     * @brief 检查 Profile 文件收集是否成功
     *
     * @return Profile 文件收集是否成功
     */
    @JvmStatic
    public static final boolean isArtProfileSuccess() {
        Object proxy = PatchProxy.apply(null, Dex2oatPrefs.class, "7");
        if (proxy != PatchProxyResult.class) {
            return (Boolean) proxy;
        }
        return instance.getBoolean2("ArtProfileSuccess", false);
    }

    // 写入持久化数据
    public final void putBoolean2(String key, boolean value) {
        if (PatchProxy.applyVoidObjectBoolean(Dex2oatPrefs.class, "8", this, key, value)) {
            return;
        }
        // Each call takes a fresh editor and writes exactly one key.
        EditorCommitter.apply(JsonCacheStore.getPreferences("dex2oat", 0).edit().putBoolean(key, value));
    }

    // 读取持久化数据
    public final boolean getBoolean2(String key, boolean defaultValue) {
        Object proxy = PatchProxy.applyObjectBoolean(Dex2oatPrefs.class, "9", this, key, defaultValue);
        if (proxy != PatchProxyResult.class) {
            return (Boolean) proxy;
        }
        // Uses the same preferences name and mode as putBoolean2, so values written there are read
        // back here.
        return JsonCacheStore.getPreferences("dex2oat", 0).getBoolean(key, defaultValue);
    }
}
