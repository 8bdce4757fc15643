package app.cache.config;

import com.google.gson.annotations.SerializedName;

import qo3.f_2;

/**
 * Primitive floats, so entries missing a value read as 0.0f, never null.
 */
public final class CacheScoreWeight {

  @SerializedName("score")
  @f_2

  public float score;

  @SerializedName("constant")
  @f_2

  public float constant;

  @SerializedName("factor")
  @f_2

  public float factor;
}
