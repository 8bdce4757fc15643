/*
 * Base for features serialized as JSON: serialize converts the whole object with the shared Gson
 * instance, and on any throwable it logs the error and returns a minimal object holding only type
 * and ts.
 */
package app.kgi.feature;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.gson.GsonRegistry;

import logging.DebugLog;

import kotlin.jvm.internal.Intrinsics;

public abstract class KgiJsonFeature extends KgiFeature {
  @Override
  @NotNull
  public String serialize() {
    Object apply = PatchProxy.apply(this, KgiJsonFeature.class, "1");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    try {
      String json = GsonRegistry.kwaiGson.toJson(this);
      Intrinsics.checkNotNull(json);
      return json;
    } catch (Throwable throwable) {
      DebugLog.log("KgiJsonFeature#feature : catch Throwable = " + throwable, false, 2, null);
      // For example, type open with ts 1200 yields {"type":"open","ts":1200}.
      return "{\"type\":\"" + ((Object) getType())
          + "\",\"ts\":" + this.timeStamp + "}";
    }
  }

  public KgiJsonFeature(@NotNull String type) {
    super(type);
  }
}
