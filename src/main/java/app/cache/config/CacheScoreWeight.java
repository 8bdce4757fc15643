/*
 * Holds three Gson-mapped floats, score, constant and factor, that CacheConfig2.ftScoreLimit lists
 * under its nested keys.
 */
package app.cache.config;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class CacheScoreWeight {

  @SerializedName("score")
  @JvmField

  public float score;

  @SerializedName("constant")
  @JvmField

  public float constant;

  @SerializedName("factor")
  @JvmField

  public float factor;
}
