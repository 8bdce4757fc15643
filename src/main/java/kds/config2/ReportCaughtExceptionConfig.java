/*
 * Exposes the kdsEnableReportCaughtException experiment switch as a zero-argument function through
 * INSTANCE; unlike most switches here, its default is false.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportCaughtExceptionConfig extends Lambda<Boolean> implements Function0<Boolean> {
  public static final ReportCaughtExceptionConfig INSTANCE = new ReportCaughtExceptionConfig();

  @Override
  @NotNull
  public final Boolean invoke() {
    // A non-sentinel PatchProxy result is returned instead of the switch.
    Object apply = PatchProxy.apply(this, ReportCaughtExceptionConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Boolean)apply;
    return ExpConfig.INSTANCE.getBoolean("kdsEnableReportCaughtException", false);
  }

  public ReportCaughtExceptionConfig() {
    // Arity 0 matches Function0.
    super(0);
  }
}
