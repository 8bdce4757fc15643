package app.cache.config;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

import qo3.f_2;

import so3.l0_2;

/**
 * Immutable: key, path and hit are final and set only by the constructor.
 */
public final class CacheAccessRecord {

  @SerializedName("key")
  @NotNull
  @f_2

  public final String key;

  @SerializedName("path")
  @NotNull
  @f_2

  public final String path;

  @SerializedName("hit")
  @f_2

  public final boolean hit;

  public CacheAccessRecord(@NotNull String key, @NotNull String path, boolean hit) {
    l0_2.p(key, "key");
    l0_2.p(path, "path");
    this.key = key;
    this.path = path;
    this.hit = hit;
  }
}
