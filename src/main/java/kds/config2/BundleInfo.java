/*
 * Holds a bundle's id and version code as strings mapped by Gson; @NotNull is not enforced, so
 * both fields stay null until Gson or code assigns them.
 */
package kds.config2;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class BundleInfo {
  @SerializedName("versionCode")
  @NotNull
  public String versionCode;

  @SerializedName("bundleId")
  @NotNull
  public String bundleId;

  @NotNull
  public final String getVersionCode() {
    return this.versionCode;
  }

  @NotNull
  public final String getBundleId() {
    return this.bundleId;
  }
}
