/*
 * Records a real-show event with photo id and index, deriving the experiment tag from the trace
 * id. The tag is the last underscore-separated part of the trace id; for example, a_b_c gives c. A
 * null trace id, a null split result or an empty part list leaves the tag empty.
 */
package app.feature;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.kgi.feature.KgiJsonFeature;

import collections.ListUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

import util.StringUtils;

/**
 * Real-show event payload.
 */
public final class RealShowFeature extends KgiJsonFeature {
  public RealShowFeature(long photoId, @Nullable String traceId, long showIndexPlusOne) {
    super("real_show");
    this.photoId = photoId;
    this.showIndexPlusOne = showIndexPlusOne;
    List traceParts;
    String lastPart;
    if (traceId == null || (traceParts = StringUtils.split(traceId, new String[]{"_"}, false, 0, 6, null)) == null
        || (lastPart = (String) ListUtils.lastOrNull(traceParts)) == null) {
      lastPart = "";
    }
    this.expTag = lastPart;
  }

  @SerializedName("pid")
  @JvmField
  public final long photoId;
  @SerializedName("index")
  @JvmField
  public final long showIndexPlusOne;
  /**
   * traceId.split("_").last, or empty when missing
   */
  @SerializedName("exp_tag")
  @NotNull
  @JvmField
  public final String expTag;
}
