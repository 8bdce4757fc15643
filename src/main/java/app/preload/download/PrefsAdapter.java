/*
 * Gives the kop download code SharedPreferences stores and their key lists. Stores come from
 * JsonCacheStore by name and mode. Keys are read with MMKV.allKeys when the store is an MMKV, and
 * from the key set of getAll otherwise. Each method can be replaced by a PatchProxy hook.
 */
package app.preload.download;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import collections.CollectionUtils;
import collections.ListUtils;

import java.util.List;

import kop.download.SharedPreferencesHelper;

import org.jetbrains.annotations.NotNull;

import prefstore.JsonCacheStore;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsAdapter implements SharedPreferencesHelper {

    @Override
    @NotNull
    public SharedPreferences getSharedPreferences(@NotNull String name, int mode) {
        Object result = PatchProxy.applyObjectInt(PrefsAdapter.class, "1", this, name, mode);
        if (result != PatchProxyResult.class) {
            return (SharedPreferences) result;
        }

        Intrinsics.checkNotNullParameter(name, "name");
        final Object sp = JsonCacheStore.get(name, mode);
        // Throws if JsonCacheStore returned null, so callers always get a store; the cast below
        // requires it to be a SharedPreferences.
        Intrinsics.checkNotNullExpressionValue(sp, "get(...)");
        return (SharedPreferences) sp;
    }

    @Override
    @NotNull
    public List<String> getKeys(@NotNull SharedPreferences sharedPreferences) {
        List<String> allKeys;
        Object result = PatchProxy.applyOneRefs(sharedPreferences, this, PrefsAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return (List<String>) result;
        }

        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // MMKV stores are listed through allKeys, whose array can be null.
        if (sharedPreferences instanceof MMKV) {
            String[] keys = ((MMKV) sharedPreferences).allKeys();
            if (keys != null) {
                allKeys = commonutil.ListUtils.toList(keys);
                if (allKeys != null) {
                    return allKeys;
                }
            }
            // A null array or a null conversion result both yield an empty list, so this branch
            // never returns null.
            allKeys = CollectionUtils.emptyList();

            return allKeys;
        }

        // Other stores are listed from the key set of getAll, copied into a list.
        return ListUtils.toList(sharedPreferences.getAll().keySet());
    }
}
