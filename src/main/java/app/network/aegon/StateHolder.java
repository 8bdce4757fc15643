/*
 * AnalyticsHub subclass whose getState reports the public state field, which stays 0 until
 * something assigns it.
 */
package app.network.aegon;

import android.content.Context;

import v.CacheStats;

import w.AnalyticsHub;

public class StateHolder extends AnalyticsHub implements CacheStats {

  public int state;

  public StateHolder(Context context) {
    super(context);
  }

  @Override
  public int getState() {
    return state;
  }
}
