/*
 * Represents the on-disk cache of UDE bundles for one bizType, plugging the native KSK store into
 * the BaseCache size, expiry and compression hooks. The root directory is resolved lazily through
 * RootDirResolver and reused for size measurement. Limits come from the path config, and cleaning,
 * compressing and decompressing are forwarded down KskCacheService, its cacheDelegate and
 * KskManager. Cleaning runs only when both the cache's enable switch and the path config allow it.
 */
package kds.ude;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.cache.BaseCache;
import app.kop.convert.KskCacheAdapter;
import app.offlinecache.KskCacheService;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import kop.KopLog;
import ksk.loader.AssetCompressCompletable;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import util.files.FileCacheSizer;

public final class UdeBundleCache extends BaseCache {

  @NotNull
  public final String bizType;
  @NotNull
  public final String enabledSwitchKey;
  /**
   * Lazy holding the native setup root directory; RootDirResolver runs on the first getValue and
   * its string is reused afterwards.
   */
  @NotNull
  public final Lazy rootDir;

  public UdeBundleCache(@NotNull String bizType, @NotNull String isEnabledSwitchKey) {
    Intrinsics.checkNotNullParameter(bizType, "bizType");
    Intrinsics.checkNotNullParameter(isEnabledSwitchKey, "isEnabledSwitchKey");
    this.bizType = bizType;
    this.enabledSwitchKey = isEnabledSwitchKey;
    // Passing this here works because the resolver reads bizType only later, and bizType is
    // already assigned above.
    this.rootDir = LazyKt.lazy(new RootDirResolver(this));
  }

  @NotNull
  public final String getBizType() {
    return this.bizType;
  }

  /**
   * Both getRootPath and currentCachedSize go through here, so they share one resolved directory.
   */
  public final String resolveRootDir() {
    Object result = PatchProxy.apply(this, UdeBundleCache.class, "2");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    return (String) this.rootDir.getValue();
  }

  public final boolean isCacheCleaningEnabled() {
    Object result = PatchProxy.apply(this, UdeBundleCache.class, "1");
    if (result != PatchProxyResult.class) {
      return (Boolean) result;
    }
    // Both conditions must hold: the per-bizType switch, which defaults to false, and
    // enableClearCache equal to TRUE; a null enableClearCache counts as disabled.
    return com.kwai.sdk.switchconfig.SwitchConfigManager.get().getBooleanValue(this.enabledSwitchKey, false)
            && Intrinsics.areEqual(getPathConfig().enableClearCache, Boolean.TRUE);
  }

  @Override
  public long currentCachedSize() {
    Object result = PatchProxy.apply(this, UdeBundleCache.class, "8");
    if (result != PatchProxyResult.class) {
      return ((Number) result).longValue();
    }
    // The size is measured from the resolved root directory on disk rather than tracked in memory.
    return FileCacheSizer.sizeOf(new File(resolveRootDir()));
  }

  @NotNull
  @Override
  public String getRootPath() {
    Object result = PatchProxy.apply(this, UdeBundleCache.class, "3");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    return resolveRootDir();
  }

  @Override
  public long maxLimitCachedItemCount() {
    // Returns zero without consulting the path config, unlike the other limits.
    return 0L;
  }

  @Override
  public int mExpiredDayLimit() {
    Object result = PatchProxy.apply(this, UdeBundleCache.class, "9");
    if (result != PatchProxyResult.class) {
      return ((Number) result).intValue();
    }
    Integer expiredDayLimit = getPathConfig().expiredDayLimit;
    // A missing expiredDayLimit becomes 0: null gives 0, and 7 gives 7.
    return expiredDayLimit != null ? expiredDayLimit : 0;
  }

  @Override
  public long maxLimitCachedSize() {
    Object result = PatchProxy.apply(this, UdeBundleCache.class, "4");
    if (result != PatchProxyResult.class) {
      return ((Number) result).longValue();
    }
    return getPathConfig().diskCacheSizeLimit;
  }

  @Override
  public void cleanCacheOlderThanDay(int maxAge) {
  }

  @Override
  public void cleanCacheOlderThanSeconds(double maxAge) {
  }

  @Override
  public void doCompress() {
    if (PatchProxy.applyVoid(this, UdeBundleCache.class, "6")) {
      return;
    }
    KopLog.INSTANCE.info("[ksk-" + this.bizType + "]", "ksk_ude compress assets called");
    KskCacheService cacheService = KskCacheService.instance;
    String bizTypeValue = this.bizType;
    Objects.requireNonNull(cacheService);
    Object serviceResult = PatchProxy.applyObjectObjectBoolean(KskCacheService.class, "32", cacheService, "ude", bizTypeValue, false);
    Completable completable;
    if (serviceResult != PatchProxyResult.class) {
      completable = (Completable) serviceResult;
    } else {
      Intrinsics.checkNotNullParameter("ude", "reason");
      Intrinsics.checkNotNullParameter(bizTypeValue, "bizType");
      KskCacheAdapter adapter = KskCacheService.cacheDelegate;
      Objects.requireNonNull(adapter);
      Object adapterResult = PatchProxy.applyObjectObjectBoolean(KskCacheAdapter.class, "26", adapter, "ude", bizTypeValue, false);
      if (adapterResult != PatchProxyResult.class) {
        completable = (Completable) adapterResult;
      } else {
        Intrinsics.checkNotNullParameter("ude", "reason");
        Intrinsics.checkNotNullParameter(bizTypeValue, "bizType");
        KskManager manager = KskManager.instance;
        Objects.requireNonNull(manager);
        Object managerResult = PatchProxy.applyObjectObjectBoolean(KskManager.class, "35", manager, "ude", bizTypeValue, false);
        if (managerResult != PatchProxyResult.class) {
          completable = (Completable) managerResult;
        } else {
          Intrinsics.checkNotNullParameter("ude", "reason");
          Intrinsics.checkNotNullParameter(bizTypeValue, "bizType");
          manager.ensureInitialized();
          completable = Completable.create(new AssetCompressCompletable("ude", bizTypeValue, false));
          Intrinsics.checkNotNullExpressionValue(completable, "Completable.create {\n   \u2026\n        }\n      ))\n    }");
        }
      }
    }
    // Subscribing starts the work; the action only logs completion, so callers get no completion
    // signal from this method.
    completable.subscribe(new Action() {
      @Override
      public final void run() {
        if (PatchProxy.applyVoid(this, this.getClass(), "1")) {
          return;
        }
        KopLog.INSTANCE.info("[ksk-" + UdeBundleCache.this.getBizType() + "]", "ksk_ude compress assets complete");
      }
    });
  }

  @Override
  public void cleanCacheToFitCost(long sizeLimit) {
    if (PatchProxy.applyVoidLong(UdeBundleCache.class, "5", this, sizeLimit)) {
      return;
    }
    // Without both the switch and path-config permission nothing is deleted, whatever sizeLimit
    // is.
    if (!isCacheCleaningEnabled()) {
      return;
    }
    KskCacheService cacheService = KskCacheService.instance;
    String id = this.bizType;
    Objects.requireNonNull(cacheService);
    // Each level calls the next only if its patch check did not handle the call; the native clean
    // at the bottom receives the bizType and the same sizeLimit.
    if (!PatchProxy.applyVoidObjectLong(KskCacheService.class, "28", cacheService, id, sizeLimit)) {
      Intrinsics.checkNotNullParameter(id, "bizType");
      KskCacheAdapter adapter = KskCacheService.cacheDelegate;
      Objects.requireNonNull(adapter);
      if (!PatchProxy.applyVoidObjectLong(KskCacheAdapter.class, "22", adapter, id, sizeLimit)) {
        Intrinsics.checkNotNullParameter(id, "bizType");
        KskManager manager = KskManager.instance;
        Objects.requireNonNull(manager);
        if (!PatchProxy.applyVoidObjectLong(KskManager.class, "30", manager, id, sizeLimit)) {
          Intrinsics.checkNotNullParameter(id, "bizType");
          manager.ensureInitialized();
          manager.nativeCleanCacheToFitSize(id, sizeLimit);
        }
      }
    }
  }

  /**
   * Clears the compressed assets for this bizType through KskCacheService.clearAsset with the
   * caller's reason, then runs onComplete when that finishes.
   */
  @Override
  public void revertCompress(@NotNull String reason, @NotNull Function0<Unit> action) {
    if (PatchProxy.applyVoidTwoRefs(reason, action, this, UdeBundleCache.class, "7")) {
      return;
    }
    Intrinsics.checkNotNullParameter(reason, "reason");
    Intrinsics.checkNotNullParameter(action, "onComplete");
    KopLog.INSTANCE.info("[ksk-" + this.bizType + "]", "ksk_ude decompress assets called");
    // Unlike doCompress, this calls KskCacheService.clearAsset directly, without the per-level
    // fallbacks.
    KskCacheService.instance.clearAsset(reason, this.bizType).subscribe(new RevertCompressTask(action, this));
  }

  /**
   * Completion action for revertCompress, holding the caller's callback and the cache whose
   * bizType it logs.
   */
  public static final class RevertCompressTask implements Action {
    public final Function0<Unit> onComplete;
    public final UdeBundleCache owner;

    public RevertCompressTask(Function0<Unit> onComplete, UdeBundleCache owner) {
      this.onComplete = onComplete;
      this.owner = owner;
    }

    @Override
    public final void run() {
      if (PatchProxy.applyVoid(this, RevertCompressTask.class, "1")) {
        return;
      }
      // The callback runs before the completion log line.
      this.onComplete.invoke();
      KopLog.INSTANCE.info("[ksk-" + this.owner.getBizType() + "]", "ksk_ude decompress assets complete");
    }
  }
}
