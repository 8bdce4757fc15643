package app.feature;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.kgi.feature.KgiJsonFeature;

import json.JsonKey;

import jvm.ExposedField;

public final class PageFeature extends KgiJsonFeature {
  /**
   * The caller picks type. page may be null.
   */
  public PageFeature(@NotNull String type, @Nullable String page) {
    super(type);
    this.page = page;
  }

  @JsonKey("page")
  @Nullable
  @ExposedField
  public final String page;
}
