/*
 * Holds a map from string keys to PeopleConfig entries, read from the JSON key peopleConfigMap.
 * Equality, hash and string form are all delegated to that map.
 */
package app.preload;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PreloadPeopleListConfig {
    @SerializedName("peopleConfigMap")
    @NotNull
    public Map<String, PeopleConfig> peopleConfigMap;

    public PreloadPeopleListConfig(@NotNull Map<String, PeopleConfig> peopleConfigMap) {
        this.peopleConfigMap = peopleConfigMap;
    }

    // mask 第 1 位置位时使用空 map
    public PreloadPeopleListConfig(Map peopleConfigMap, int mask, DefaultConstructorMarker marker) {
        // Only bit 1 of mask is checked and every other bit is ignored. With bit 1 clear, the
        // argument map is stored as given, even if it is null.
        this((mask & 1) != 0 ? new HashMap() : peopleConfigMap);
    }

    public PreloadPeopleListConfig() {
        // Passes null with bit 1 set, so the null is discarded and the instance starts with its
        // own empty HashMap.
        this(null, 1, null);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreloadPeopleListConfig)) {
            return false;
        } else {
            PreloadPeopleListConfig config = (PreloadPeopleListConfig)other;
            return Intrinsics.areEqual(this.peopleConfigMap, config.peopleConfigMap);
        }
    }

    @Override
    public int hashCode() {
        // The hash is the map's content hash, so two configs holding equal maps hash alike.
        return this.peopleConfigMap.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Map peopleConfigMap = this.peopleConfigMap;
        StringBuilder builder = new StringBuilder();
        builder.append("KwaiDDCPreloadPeopleListConfig(peopleConfigMap=");
        builder.append(peopleConfigMap);
        builder.append(")");
        return builder.toString();
    }
}
