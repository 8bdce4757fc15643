/*
 * Exposes the krnEnableHandleJsExceptionsWithNewJudgement experiment switch as a zero-argument
 * function through INSTANCE, with true as the default.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JsExceptionJudgementConfig extends Lambda<Boolean> implements Function0<Boolean> {
  public static final JsExceptionJudgementConfig INSTANCE = new JsExceptionJudgementConfig();

  @Override
  @NotNull
  public final Boolean invoke() {
    // A non-sentinel PatchProxy result is returned instead of the switch.
    Object apply = PatchProxy.apply(this, JsExceptionJudgementConfig.class, "1");
    if (apply != PatchProxyResult.class)
      return (Boolean)apply;
    return ExpConfig.INSTANCE.getBoolean("krnEnableHandleJsExceptionsWithNewJudgement", true);
  }

  public JsExceptionJudgementConfig() {
    // Arity 0 matches Function0.
    super(0);
  }
}
