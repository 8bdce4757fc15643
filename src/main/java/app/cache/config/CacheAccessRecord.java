/*
 * Immutable record of one cache access that Gson maps to the JSON keys key, path and hit; the
 * constructor rejects a null key or path before any field is set.
 */
package app.cache.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;

public final class CacheAccessRecord {

  @SerializedName("key")
  @NotNull
  @JvmField

  public final String key;

  @SerializedName("path")
  @NotNull
  @JvmField

  public final String path;

  @SerializedName("hit")
  @JvmField

  public final boolean hit;

  public CacheAccessRecord(@NotNull String key, @NotNull String path, boolean hit) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(path, "path");
    this.key = key;
    this.path = path;
    this.hit = hit;
  }
}
