/*
 * Wraps a map from string keys to BizControlConfig entries, read from the JSON key
 * bizControlConfig. Equality, hash and string form are all delegated to that map.
 */
package app.preload;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadFtControlConfig {
    @SerializedName("bizControlConfig")
    @NotNull
    public Map<String, BizControlConfig> bizConfigs;

    /**
     * The no-argument form supplies a fresh empty HashMap, so an instance built this way never
     * holds a null map.
     */
    public PreloadFtControlConfig() {this(new HashMap());
    }

    public PreloadFtControlConfig(@NotNull Map<String, BizControlConfig> bizConfigs) {
        this.bizConfigs = bizConfigs;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PreloadFtControlConfig)) {
            return false;
        } else {
            PreloadFtControlConfig config = (PreloadFtControlConfig)other;
            return Intrinsics.areEqual(this.bizConfigs, config.bizConfigs);
        }
    }

    @Override
    public int hashCode() {
        return this.bizConfigs.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Map bizConfigs = this.bizConfigs;
        StringBuilder builder = new StringBuilder();
        builder.append("KwaiDDCPreloadFTControlConfig(bizConfigs=");
        builder.append(bizConfigs);
        builder.append(")");
        return builder.toString();
    }
}
