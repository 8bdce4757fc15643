package app.cache.config;

import gi.c_2;

import qo3.f_2;

/**
 * Primitive floats, so entries missing a value read as 0.0f, never null.
 */
public final class CacheScoreWeight {

  @c_2("score")
  @f_2

  public float score;

  @c_2("constant")
  @f_2

  public float constant;

  @c_2("factor")
  @f_2

  public float factor;
}
