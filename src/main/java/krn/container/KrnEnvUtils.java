/*
 * Singleton giving a test-environment check and access to named SharedPreferences. Each method
 * first consults its PatchProxy hook and returns the patch value when one is supplied. Otherwise
 * it reads AppEnvironment: the build mode and app info for the test check, and the application
 * context for opening preferences.
 */
package krn.container;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.util4.PreferencesHelper;

import kotlin.jvm.internal.Intrinsics;

import env.AppEnvironment;

public final class KrnEnvUtils {
  @NotNull
  public static final KrnEnvUtils INSTANCE = new KrnEnvUtils();

  public final boolean isTestEnvironment() {
    Object apply = PatchProxy.apply(this, KrnEnvUtils.class, "1");
    if (apply != PatchProxyResult.class) {
      return (Boolean) apply;
    }

    // True only when both hold: a developer build (mode 99999) and the app info reports a test channel.
    return AppEnvironment.mode == 99999 &&
      AppEnvironment.getAppInfo().isTestChannel();
  }

  @NotNull
  public final SharedPreferences getPreferences(@NotNull String name) {
    Object apply = PatchProxy.applyOneRefs(name, this, KrnEnvUtils.class, "3");
    if (apply != PatchProxyResult.class) {
      return (SharedPreferences) apply;
    }
    // A null name throws before any preferences are opened.
    Intrinsics.checkNotNullParameter(name, "name");

    // Mode 0 is Context.MODE_PRIVATE. The following check throws if the helper returns null, so
    // callers always receive a non-null instance.
    SharedPreferences preferences = PreferencesHelper.getSharedPreferences(AppEnvironment.appContext, name, 0);
    Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
    return preferences;
  }
}
