/*
 * Builds a context feature whose data list holds one entry per context dimension, each tagged with
 * a subtype string naming its kind. Companion.create gathers the entries in a fixed order:
 * network, visitor, app, stick. It reads network type, visitor state, package name, guard flag,
 * login state, clocks and stick events at the moment of the call. A value returned by PatchProxy
 * in place of the PatchProxyResult class short-circuits either the whole feature or just the list.
 */
package app.feature;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.kgi.feature.KgiJsonFeature;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import util.WebUrlUtils;

import kotlin.collections.MapsKt;

import env.AppEnvironment;
import kds.core.VisitorModeManager;
import stargate.StargateGuard;
import app.kgi.KgiStatus;
import stick.StickEvents;
import time.ServerClock;
import kotlin.Pair;

public final class ContextFeature extends KgiJsonFeature {
  public ContextFeature(@NotNull List<? extends Companion.SubtypeBase> data) {
    super("context");
    // The cast is unchecked and changes nothing at runtime, since every element is already a
    // SubtypeBase.
    this.data = (List<Companion.SubtypeBase>) data;
  }

  /**
   * 各维度上下文信息（visitor / network / stick / app）
   */
  @SerializedName("data")
  @NotNull
  public final List<Companion.SubtypeBase> data;
  @NotNull
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    @JvmStatic
    @NotNull
    public final ContextFeature create() {
      // Any result other than the PatchProxyResult class sentinel replaces the whole built
      // feature.
      Object result = PatchProxy.apply(this, ContextFeature.Companion.class, "1");
      if (result != PatchProxyResult.class) {
        return (ContextFeature) result;
      }
      // A second proxy call can supply the list alone, which is then wrapped in a new
      // ContextFeature without collecting any values.
      Object patched = PatchProxy.apply(this, ContextFeature.Companion.class, "2");
      ArrayList<SubtypeBase> data;
      if (patched != PatchProxyResult.class) {
        data = (ArrayList<SubtypeBase>) patched;
      } else {
        data = new ArrayList<SubtypeBase>();
        // The order of these adds is the order the entries appear in the serialized data list.
        String status = WebUrlUtils.getActiveNetworkTypeName(AppEnvironment.context);
        data.add(new NetworkInfo(status));
        String visitorMode = VisitorModeManager.getState();
        data.add(new VisitorInfo(visitorMode));
        String kpn = AppEnvironment.KPN;
        boolean childLock = StargateGuard.isEnabled();
        data.add(new AppInfo(kpn, childLock));
        data.add(new StickInfo());
      }
      return new ContextFeature(data);
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }

    @SourceDebugExtension("SMAP\nKgiContextFeature.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KgiContextFeature.kt\ncom/kwai/framework/kgi/impl/KgiContextFeature$Companion$SubStickFeature\n+ 2 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,115:1\n462#2:116\n412#2:117\n1246#3,4:118\n*S KotlinDebug\n*F\n+ 1 KgiContextFeature.kt\ncom/kwai/framework/kgi/impl/KgiContextFeature$Companion$SubStickFeature\n*L\n108#1:116\n108#1:117\n108#1:118,4\n*E\n")
    public static final class StickInfo extends SubtypeBase {
      public StickInfo() {
        super("stick");
        // Copies the shared StickEvents map into a new LinkedHashMap, keeping insertion order and
        // each pair's first element as the value. For example, an entry k -> (a, b) becomes k ->
        // a. Because the result is a new map, later changes to StickEvents.events do not show up
        // in it.
        Map $this$toMutableMap$iv = new LinkedHashMap();
        Map map$iv$iv = StickEvents.events;
        // Presized with mapCapacity so the copy does not rehash while it fills.
        Map destination$iv$iv = new LinkedHashMap(MapsKt.mapCapacity(map$iv$iv.size()));

        // Keep only the first value of each event's pair.
        for (Map.Entry element$iv$iv : (Set<Map.Entry>) map$iv$iv.entrySet()) {
          destination$iv$iv.put(element$iv$iv.getKey(), ((Pair) element$iv$iv.getValue()).getFirst());
        }
        $this$toMutableMap$iv.putAll(destination$iv$iv);
        this.eventMap = $this$toMutableMap$iv;
      }

      @SerializedName("event_map")
      @NotNull
      public final Map<String, String> eventMap;
    }

    public static final class AppInfo extends SubtypeBase {
      public AppInfo() {
        // The no-argument form fills in a fixed package name with the child lock off.
        this("KUAISHOU", false);
      }

      public AppInfo(@NotNull String kpn, boolean childLock) {
        super("app");
        this.kpn = kpn;
        // Flags are stored as 0 or 1 rather than booleans, so child_lock and is_login serialize as
        // numbers.
        byte loginFlag = (byte) 0;
        this.childLock = childLock ? (byte) 1 : loginFlag;
        this.isLogin = QCurrentUser.ME.isLogined() ? (byte) 1 : loginFlag;
        // All three timestamps are fixed at construction, so an AppInfo describes the moment it
        // was built, not the moment it is serialized.
        this.clientTime = System.currentTimeMillis();
        this.serverTime = ServerClock.now();
        this.appStartTime = KgiStatus.createTime;
      }

      @SerializedName("kpn")
      @NotNull
      public final String kpn;
      /**
       * 是否开启子女锁（0/1）
       */
      @SerializedName("child_lock")
      public final int childLock;
      /**
       * 用户登录状态（0/1）
       */
      @SerializedName("is_login")
      public final int isLogin;
      /**
       * 端上当前时间戳（毫秒）
       */
      @SerializedName("client_time")
      public final long clientTime;
      /**
       * 服务端时间戳
       */
      @SerializedName("server_time")
      public final long serverTime;
      /**
       * 端上启动时间戳
       */
      @SerializedName("app_start_time")
      public final long appStartTime;
    }

    public static final class NetworkInfo extends SubtypeBase {
      public NetworkInfo(@NotNull String status) {
        super("network");
        this.status = status;
      }

      @SerializedName("status")
      @NotNull
      public final String status;
    }

    public static final class VisitorInfo extends SubtypeBase {
      public VisitorInfo(@NotNull String visitorMode) {
        super("visitor");
        this.visitorMode = visitorMode;
      }

      /**
       * 访客模式状态
       */
      @SerializedName("visitor_mode")
      @NotNull
      public final String visitorMode;
    }

    /**
     * Common parent that gives every entry its subtype key, which lets a reader of the mixed data
     * list tell the entry kinds apart.
     */
    public static abstract class SubtypeBase {
      public SubtypeBase(@NotNull String subtype) {
        this.subtype = subtype;
      }

      /**
       * visitor | network | app | stick
       */
      @SerializedName("subtype")
      @NotNull
      public final String subtype;
    }
  }
}
