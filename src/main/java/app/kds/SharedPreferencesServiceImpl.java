/*
 * Backs the preference-store slot. Named stores come from JsonCacheStore, and key listing treats
 * MMKV instances apart from other SharedPreferences.
 */
package app.kds;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.tencent.mmkv.MMKV;

import java.util.List;

import app.dependencies.PreferenceStore;

import org.jetbrains.annotations.NotNull;

import prefstore.JsonCacheStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class SharedPreferencesServiceImpl implements PreferenceStore {
    @Override
    @NotNull
    public SharedPreferences getSharedPreferences(@NotNull String name, int mode) {
        Object patchResult = PatchProxy.applyObjectInt(SharedPreferencesServiceImpl.class, "1", this, name, mode);
        if (patchResult != PatchProxyResult.class) {
            return (SharedPreferences) patchResult;
        }
        Intrinsics.checkNotNullParameter(name, "name");
        // JsonCacheStore.get returns Object here, so the value is checked for null and then cast.
        // A non-SharedPreferences value would fail the cast with a ClassCastException.
        Object sharedPreferences = JsonCacheStore.get(name, mode);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "get(...)");
        return (SharedPreferences) sharedPreferences;
    }

    @Override
    @NotNull
    public List<String> getAllKeys(@NotNull SharedPreferences sharedPreferences) {
        Object patchResult = PatchProxy.applyOneRefs(sharedPreferences, this, SharedPreferencesServiceImpl.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (List) patchResult;
        }
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // MMKV keys are read with allKeys() rather than getAll(), and a null key array goes to the
        // CollectionsKt.emptyList() fallback.
        if (sharedPreferences instanceof MMKV) {
            String[] keyArray = ((MMKV) sharedPreferences).allKeys();
            // For example, an allKeys() result of ["a", "b"] becomes the list [a, b].
            List keys = keyArray != null ? ArraysKt.toList(keyArray) : null;
            return keys != null ? keys : CollectionsKt.emptyList();
        }
        // CollectionsKt.toList copies the key set into a new list, so the caller gets a list
        // separate from the map that getAll() returned.
        return CollectionsKt.toList(sharedPreferences.getAll().keySet());
    }
}
