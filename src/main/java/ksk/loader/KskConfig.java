/*
 * Holds the fourteen dependencies the loader needs: the Android Context, two RxJava Schedulers, a
 * list of business configs and ten service objects. The constructor copies each argument into a
 * public mutable field, and four of those fields also have getters. The nested Builder only
 * gathers the same fields as public members and starts bizConfigs as an empty list.
 */
package ksk.loader;

import android.content.Context;

import ksk.service.EmbedService;
import ksk.service.KskAppService2;
import ksk.service.KskAssetMarkService2;
import ksk.service.KskDownloadService2;
import ksk.service.KskLogService2;
import ksk.service.KskPreferenceService2;
import ksk.service.KskPreloadService2;
import ksk.service.KskRequestService2;
import ksk.service.KskStatisticsService;
import ksk.service.KskSwitchService2;

import com.kwai.kop.pecan.bizconfig.KskBizConfig;
import com.kwai.robust.PatchProxy;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Configuration for KSK.
 */

public final class KskConfig {
  public @NotNull
  Context context;
  public @NotNull
  KskAppService2 assetLoader;
  /**
   * executor and dispatcher share the type Scheduler; getExecutor exposes only executor.
   */
  public @NotNull
  Scheduler executor;
  public @NotNull
  Scheduler dispatcher;
  public @NotNull
  KskStatisticsService storage;
  public @NotNull
  KskLogService2 configStore;
  public @NotNull
  KskSwitchService2 assetStore;
  public @NotNull
  KskPreferenceService2 subAssetStore;
  public @NotNull
  KskRequestService2 requestStore;
  public @NotNull
  KskDownloadService2 downloadStore;
  public @NotNull
  EmbedService airStore;
  public @NotNull
  KskPreloadService2 compressor;
  public @NotNull
  KskAssetMarkService2 decompressor;
  /**
   * Stored as given, without copying, so later changes to the caller's list show through this
   * field.
   */
  public @NotNull
  List<KskBizConfig> bizConfigs;

  public final @NotNull
  Context getContext() {
    return context;
  }

  public final @NotNull
  KskLogService2 getConfigStore() {
    return configStore;
  }

  public final @NotNull
  Scheduler getExecutor() {
    return executor;
  }

  public final @NotNull
  KskSwitchService2 getAssetStore() {
    return assetStore;
  }

  /**
   * All fourteen dependencies are passed by position. Two Scheduler arguments sit side by side, so
   * swapping executor and dispatcher still compiles.
   */
  public KskConfig(
      Context context,
      KskAppService2 assetLoader,
      Scheduler executor,
      Scheduler dispatcher,
      KskStatisticsService storage,
      KskLogService2 configStore,
      KskSwitchService2 assetStore,
      KskPreferenceService2 subAssetStore,
      KskRequestService2 requestStore,
      KskDownloadService2 downloadStore,
      EmbedService airStore,
      KskPreloadService2 compressor,
      KskAssetMarkService2 decompressor,
      List<KskBizConfig> bizConfigs
  ) {
    // isSupport is checked first, so the argument array is built only when PatchProxy supports
    // this class; if applyVoid then returns true, no assignment runs and every field stays null.
    if (!PatchProxy.isSupport(KskConfig.class) || !PatchProxy.applyVoid(new Object[]{context, assetLoader, executor,
        dispatcher, storage, configStore, assetStore, subAssetStore, requestStore, downloadStore, airStore, compressor,
        decompressor, bizConfigs}, this, KskConfig.class, "1")) {
      this.context = context;
      this.assetLoader = assetLoader;
      this.executor = executor;
      this.dispatcher = dispatcher;
      this.storage = storage;
      this.configStore = configStore;
      this.assetStore = assetStore;
      this.subAssetStore = subAssetStore;
      this.requestStore = requestStore;
      this.downloadStore = downloadStore;
      this.airStore = airStore;
      this.compressor = compressor;
      this.decompressor = decompressor;
      this.bizConfigs = bizConfigs;
    }
  }

  /**
   * Builder for {@link KskConfig}.
   */

  public static final class Builder {
    /**
     * Every field except bizConfigs starts as null until a caller assigns it.
     */
    public Context context;
    public KskAppService2 assetLoader;
    public Scheduler executor;
    public Scheduler dispatcher;
    public KskStatisticsService storage;
    public KskLogService2 configStore;
    public KskSwitchService2 assetStore;
    public KskPreferenceService2 subAssetStore;
    public KskRequestService2 requestStore;
    public KskDownloadService2 downloadStore;
    public EmbedService airStore;
    public KskPreloadService2 compressor;
    public KskAssetMarkService2 decompressor;
    public List<KskBizConfig> bizConfigs;

    public Builder() {
      // When applyVoid returns true, bizConfigs is left null as well.
      if (PatchProxy.applyVoid(this, Builder.class, "16")) {
        return;
      }
      // A fresh ArrayList per Builder, so business configs can be added without a null check.
      bizConfigs = new ArrayList<>();
    }
  }
}
