/*
 * Holds an optional parameter map for the photo feature. serialize turns the map into JSON, and
 * dispatch publishes the instance through the static current field, which each later dispatch
 * overwrites. DEFAULT has no parameters and so serializes to an empty string.
 */
package app.feature;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.gson.GsonRegistry;
import app.kgi.feature.KgiFeature;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoFeature extends KgiFeature {
  public PhotoFeature(@Nullable Map<String, ? extends Object> params) {
    super("photo");
    this.params = (Map<String, Object>) params;
  }

  @Nullable
  public final Map<String, Object> params;
  @NotNull
  public static final Companion Companion = new Companion(null);
  @NotNull
  public static final PhotoFeature DEFAULT = new PhotoFeature((Map) null);
  @Nullable
  public static PhotoFeature current;

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  @Override
  @NotNull
  public String serialize() {
    // A non-sentinel proxy result is returned as the serialized text instead.
    Object result = PatchProxy.apply(this, PhotoFeature.class, "1");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    Map paramMap = this.params;
    String param = "";
    // A null or empty map skips Gson and yields an empty string.
    if (paramMap != null && !paramMap.isEmpty()) {
      try {
        String paramStr = GsonRegistry.kwaiGson.toJson(this.params);
        // If toJson returned null, this check throws, the catch below swallows it, and the result
        // stays empty.
        Intrinsics.checkNotNull(paramStr);
        param = paramStr;
      } catch (Throwable e) {
        // Serialization failures leave the result empty.
      }
    }
    return param;
  }

  /**
   * Records this feature as the current one.
   */
  @Override
  public void dispatch() {
    PhotoFeature.current = this;
  }
}
