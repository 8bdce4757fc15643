package kds.config2;

import com.kwai.robust.PatchProxy;

import com.kuaishou.krn.KrnManager;
import kds.config.FeatureFlags;
import kds.config.SnapshotConfig;
import kds.debug.KrnDebugConfig;
import app.config.exp.ConfigListener;
import kotlin.jvm.internal.Intrinsics;

public final class BundleConfigSetter implements ConfigListener {
  @Override
  public void onChanged(Object newValue) {
    SnapshotConfig newValue_ = (SnapshotConfig)newValue;
    if (PatchProxy.applyVoidOneRefs(newValue_, this, BundleConfigSetter.class, "1"))
      return;
    Intrinsics.checkNotNullParameter(newValue_, "newValue");
    FeatureFlags.snapshotConfig = newValue_;
    // The plugin is disabled only when the snapshot is enabled, the init bundle list is empty,
    // offline is ready and debug isn't disabled.
    FeatureFlags.pluginDisabled = (newValue_.enable && KrnManager.getInstance().getInitParams().getBundleList().isEmpty() && KrnDebugConfig.getInstance().isOfflineReady() && !KrnDebugConfig.getInstance().isDebugDisabled());
  }
}
