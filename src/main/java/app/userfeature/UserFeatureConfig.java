/*
 * Settings mapped by Gson: an enable switch and a request interval in milliseconds, with
 * field-wise equals, hashCode and toString. hashCode, toString and the full constructor first
 * consult PatchProxy and use its outcome when it supplies one.
 */
package app.userfeature;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserFeatureConfig {

  @com.google.gson.annotations.SerializedName("enable")
  public boolean enable;

  @com.google.gson.annotations.SerializedName("requestIntervalMs")
  public long requestIntervalMs;

  public final boolean isEnable() {
    return this.enable;
  }

  public final long getRequestIntervalMs() {
    return this.requestIntervalMs;
  }

  public UserFeatureConfig() {
    // Mask 3 applies both defaults: enable false and requestIntervalMs 86400000, which is 24
    // hours. Gson uses this no-argument constructor when it is present, so JSON that lacks a key
    // keeps that default.
    this(false, 0L, 3, (DefaultConstructorMarker) null);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this != obj) {
      if (obj instanceof UserFeatureConfig) {
        UserFeatureConfig userFeatureConfig = (UserFeatureConfig) obj;
        if (this.enable != userFeatureConfig.enable || this.requestIntervalMs != userFeatureConfig.requestIntervalMs) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object result = PatchProxy.apply(this, UserFeatureConfig.class, "5");
    if (result != PatchProxyResult.class) {
      return ((Number) result).intValue();
    }
    // Mixes the flag as 1 or 0 with the interval's two 32-bit halves XORed. For example, enable
    // true with 86400000 gives 31 + 86400000 = 86400031, since the high half is zero.
    int enableHash = this.enable ? 1 : 0;
    if (enableHash != 0) {
      enableHash = 1;
    }
    long requestIntervalMs = this.requestIntervalMs;
    return ((enableHash * 31) + (int) (requestIntervalMs ^ (requestIntervalMs >>> 32)));
  }

  @Override
  @NotNull
  public String toString() {
    Object apply = PatchProxy.apply(this, UserFeatureConfig.class, "4");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    return "UserFeatureConfig(enable=" + this.enable + ", requestIntervalMs=" + this.requestIntervalMs + ')';
  }

  // Each set bit of defaultsMask makes the matching argument take its default value.
  public UserFeatureConfig(boolean enable, long requestIntervalMs, int defaultsMask, DefaultConstructorMarker marker) {
    if ((defaultsMask & 1) != 0) {
      enable = false;
    }
    if ((defaultsMask & 2) != 0) {
      requestIntervalMs = 86400000L;
    }
    // If PatchProxy supports the class and reports the call handled, the fields stay false and 0
    // instead.
    if (!PatchProxy.isSupport(UserFeatureConfig.class) || !PatchProxy.applyVoidTwoRefs(Boolean.valueOf(enable), Long.valueOf(requestIntervalMs), this, UserFeatureConfig.class, "1")) {
      this.enable = enable;
      this.requestIntervalMs = requestIntervalMs;
    }
  }
}
