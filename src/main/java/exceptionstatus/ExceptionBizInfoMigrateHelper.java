/*
 * Routes status updates by key to registered StatusAccessor objects: putStatus calls set on the
 * accessor mapped to the key, and removeStatus calls reset. Keys with no accessor are ignored. Any
 * Throwable from an accessor is logged. Release builds then swallow it, while debug builds rethrow
 * it so the failure surfaces.
 */
package exceptionstatus;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.SystemUtil;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.monitor.Logger2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExceptionBizInfoMigrateHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ExceptionBizInfoMigrateHelper.kt\ncom/kwai/framework/exceptionhandler/ExceptionBizInfoMigrateHelper\n+ 2 ExceptionBizInfoMigrateHelper.kt\ncom/kwai/framework/exceptionhandler/ExceptionBizInfoMigrateHelperKt\n*L\n1#1,57:1\n47#2,8:58\n47#2,8:66\n*S KotlinDebug\n*F\n+ 1 ExceptionBizInfoMigrateHelper.kt\ncom/kwai/framework/exceptionhandler/ExceptionBizInfoMigrateHelper\n*L\n34#1:58,8\n40#1:66,8\n*E\n")
public final class ExceptionBizInfoMigrateHelper implements ExceptionStatusHandler {

  @NotNull
  public final Map<String, StatusAccessor> accessors;

  /**
   * The caller's map is kept by reference, so later changes the caller makes to it are seen here.
   * The unchecked cast only drops the wildcard from the value type.
   */
  public ExceptionBizInfoMigrateHelper(@NotNull Map<String, ? extends StatusAccessor> metaData) {
    Intrinsics.checkNotNullParameter(metaData, "metaData");
    accessors = (Map<String, StatusAccessor>) metaData;
  }

  @Override
  public void removeStatus(@NotNull String key) {
    // A true result from the PatchProxy hook skips the lookup and the reset entirely.
    if (PatchProxy.applyVoidOneRefs(key, this, ExceptionBizInfoMigrateHelper.class, "2")) {
      return;
    }
    Intrinsics.checkNotNullParameter(key, "key");
    try {
      StatusAccessor accessor = accessors.get(key);
      if (accessor != null) {
        accessor.reset();
        Unit unit = Unit.INSTANCE;
      } else {
        return;
      }
    } catch (Throwable t) {
      Logger2.error(
          "ExceptionBizInfoMigrateHelper",
          "catchOnNotDebug, run block fail since " + t);
      // Failures are only rethrown in debug builds.
      if (!SystemUtil.isDebug()) {
        return;
      }
      throw t;
    }
  }

  @Override
  public void putStatus(@NotNull String key, @Nullable Object status) {
    if (PatchProxy.applyVoidTwoRefs(key, status, this, ExceptionBizInfoMigrateHelper.class, "1")) {
      return;
    }
    Intrinsics.checkNotNullParameter(key, "key");
    try {
      // A key with no registered accessor is a silent no-op rather than an error, as in
      // removeStatus.
      StatusAccessor accessor = accessors.get(key);
      if (accessor != null) {
        accessor.set(status);
        Unit unit = Unit.INSTANCE;
      } else {
        return;
      }
    } catch (Throwable t) {
      Logger2.error(
          "ExceptionBizInfoMigrateHelper",
          "catchOnNotDebug, run block fail since " + t);
      if (!SystemUtil.isDebug()) {
        return;
      }
      throw t;
    }
  }
}
