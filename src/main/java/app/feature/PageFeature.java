/*
 * A JSON feature whose name is the caller-supplied type and whose only payload is an optional page
 * string, written under the page key.
 */
package app.feature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.kgi.feature.KgiJsonFeature;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class PageFeature extends KgiJsonFeature {
  public PageFeature(@NotNull String type, @Nullable String page) {
    super(type);
    this.page = page;
  }

  @SerializedName("page")
  @Nullable
  @JvmField
  public final String page;
}
