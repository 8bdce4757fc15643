/*
 * Supplies the KRN page pieces a host asks for through KrnFragmentPlugin: a KrnPageFragment built
 * from a LaunchModel, and KrnReactContainerView instances with or without the Fresco frame flag.
 * Each factory method first asks PatchProxy, and uses the default construction only when the
 * returned value is the PatchProxyResult class sentinel.
 */
package app.krn.bridge2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.factory.Readiness;
import app.krn.perf.KrnInitializer;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.page.KrnReactContainerView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import krnplugin.KrnFragmentPlugin;

import startup.KrnPageFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class KrnFragmentPluginImpl implements KrnFragmentPlugin {

  @Nullable
  @Override
  public Fragment createFragment(@NotNull LaunchModel launchModel) {
    // Any value other than the PatchProxyResult class stands in for the whole body and is cast to
    // Fragment.
    Object result = PatchProxy.applyOneRefs(launchModel, this, KrnFragmentPluginImpl.class, "1");
    if (result != PatchProxyResult.class) {
      return (Fragment) result;
    }
    // The call source is logged before the fragment is built, so the log entry appears even if
    // construction fails.
    KrnInitializer.getInstance().logCallSource("KrnFloatingFragment constructor");
    return KrnPageFragment.newInstance(launchModel);
  }

  @NotNull
  @Override
  public View createContainerView(@NotNull Context context) {
    Object result = PatchProxy.applyOneRefs(context, this, KrnFragmentPluginImpl.class, "2");
    if (result != PatchProxyResult.class) {
      return (View) result;
    }
    return new KrnReactContainerView(context);
  }

  @NotNull
  @Override
  public View createContainerViewWithFlag(@NotNull Context context, boolean useFrescoFrameFlag) {
    Object result = PatchProxy.applyObjectBoolean(KrnFragmentPluginImpl.class, "3", this, context, useFrescoFrameFlag);
    if (result != PatchProxyResult.class) {
      return (View) result;
    }
    // The flag is passed straight to the view constructor and is not otherwise used here.
    return new KrnReactContainerView(context, useFrescoFrameFlag);
  }

  @Override
  public boolean isEnabled() {
    // Always reports enabled, and setImpl ignores the Readiness it receives.
    return true;
  }

  @Override
  public void setImpl(@Nullable Readiness impl) {

  }

}
