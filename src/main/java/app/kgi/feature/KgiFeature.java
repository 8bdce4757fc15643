/*
 * Base for typed features that carry a type string, a creation timestamp and an optional list of
 * integer channel ids, and that send themselves to channels through FeatureDispatcher. matchesId,
 * hasNoIds, toString and dispatch first call PatchProxy, and when the returned object is not
 * PatchProxyResult.class they return that object instead of running their own body. hasNoIds and
 * matchesId read the list only through getIds, which subclasses may override, and they treat an
 * empty or null list as meaning every channel. dispatch uses the same rule to choose between all
 * ids from KgiConstants.AllIds and the listed ids, and it skips channels that KgiStatus reports
 * inactive; serialize is left to subclasses.
 */
package app.kgi.feature;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dispatch.FeatureDispatcher;

import com.google.gson.annotations.SerializedName;

import clock.Clock;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import gate.FeatureGate;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.kgi.KgiStatus;

import kotlin.collections.CollectionsKt;

import constants.KgiConstants;

@SourceDebugExtension(
    ""
        + "SMAP\n"
        + "KgiFeature.kt\n"
        + "Kotlin\n"
        + "*S Kotlin\n"
        + "*F\n"
        + "+ 1 KgiFeature.kt\n"
        + "com/kwai/framework/kgi/sdk/api/feature/KgiFeature\n"
        + "+ 2 _Collections.kt\n"
        + "kotlin/collections/CollectionsKt___CollectionsKt\n"
        + "*L\n"
        + "1#1,114:1\n"
        + "1863#2,2:115\n"
        + "1863#2,2:117\n"
        + "*S KotlinDebug\n"
        + "*F\n"
        + "+ 1 KgiFeature.kt\n"
        + "com/kwai/framework/kgi/sdk/api/feature/KgiFeature\n"
        + "*L\n"
        + "66#1:115,2\n"
        + "71#1:117,2\n"
        + "*E\n")
public abstract class KgiFeature {
  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * Set once from Clock.now() in the constructor and written to JSON as ts.
   */
  @SerializedName("ts")
  @JvmField
  public final long timeStamp;

  @Nullable
  public List<Integer> getIds() {
    return this.ids;
  }

  @NotNull
  public final String getType() {
    return this.type;
  }

  /**
   * True when there are no ids or the list contains id; for ids [3, 5], 5 matches and 4 does not,
   * while an empty or null list matches every id.
   */
  public final boolean matchesId(int id) {
    boolean containsId;
    Object applyInt =
        PatchProxy.applyInt(KgiFeature.class, "3", this, id);
    if (applyInt != PatchProxyResult.class) {
      return ((Boolean) applyInt).booleanValue();
    }
    if (hasNoIds()) {
      return true;
    }
    List<Integer> ids = getIds();
    if ((ids == null
            || !ids.contains(
                Integer.valueOf(id)))) {
      containsId = false;
    } else {
      containsId = true;
    }
    if (containsId) {
      return true;
    }
    return false;
  }

  @SerializedName("type")
  @NotNull

  public final String type;

  /**
   * Starts as an empty list, so by default hasNoIds is true and dispatch targets all ids.
   */
  @Nullable

  public final List<Integer> ids = CollectionsKt.emptyList();

  @NotNull
  public abstract String serialize();

  public boolean isReportable() {
    return false;
  }

  @Override
  @NotNull
  public String toString() {
    Object apply = PatchProxy.apply(this, KgiFeature.class, "5");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }
    return serialize();
  }

  public final boolean hasNoIds() {
    Object apply = PatchProxy.apply(this, KgiFeature.class, "4");
    if (apply != PatchProxyResult.class) {
      return ((Boolean) apply).booleanValue();
    }
    Collection ids = getIds();
    return ids == null
        || ids.isEmpty();
  }

  // Without ids the feature goes to every active channel, otherwise only to the listed ones.
  public void dispatch() {
    // The body runs only when neither PatchProxy nor the FeatureGate check reports the call as
    // handled; a later PatchProxy check on this class can still end it.
    if (!PatchProxy.applyVoid(this, KgiFeature.class, "1")
        && !PatchProxy.applyVoidOneRefs(this, null, FeatureGate.class, "5")) {
      Intrinsics.checkNotNullParameter(this, "feature");
      if (PatchProxy.applyVoid(this, KgiFeature.class, "2")) {
        return;
      }
      // When KgiStatus is inactive nothing is dispatched, not even to listed ids.
      if (!KgiStatus.isActive()) {
        return;
      }
      if (hasNoIds()) {
        Iterator iterator =
            KgiConstants.AllIds.get()
                .iterator();
        while (iterator.hasNext()) {
          int intValue = ((Number) iterator.next()).intValue();
          if (KgiStatus.isChannelActive(intValue)) {
            FeatureDispatcher.dispatchFeature(intValue, this);
          }
        }
        return;
      }
      // Read again through getIds, which an override may make return null, hence the null check; a
      // duplicated id is dispatched once per occurrence.
      Iterable<? extends Number> ids = getIds();
      if (ids != null) {
        for (Number number : ids) {
          int intValue2 = number.intValue();
          if (KgiStatus.isChannelActive(intValue2)) {
            FeatureDispatcher.dispatchFeature(intValue2, this);
          }
        }
      }
    }
  }

  /**
   * type must not be null; the timestamp is taken at construction, not at dispatch.
   */
  public KgiFeature(@NotNull String type) {
    Intrinsics.checkNotNullParameter(type, "type");
    this.type = type;
    this.timeStamp = Clock.now();
  }

  public static final class Companion {
    public Companion() {}

    public Companion(
        kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
