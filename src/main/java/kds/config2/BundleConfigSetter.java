package kds.config2;

import com.kwai.robust.PatchProxy;

import com.kuaishou.krn.KrnManager;
import kds.config.FeatureFlags;
import kds.config.SnapshotConfig;
import krnconfig.KrnAbConfig;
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
    // The plugin is disabled only when the snapshot is enabled, no bundle is snapshot-disabled,
    // the AB snapshot flag is on and rendering isn't disabled.
    FeatureFlags.pluginDisabled = (newValue_.enable && KrnManager.getInstance().getInitParams().getSnapshotDisabledBundles().isEmpty() && KrnAbConfig.getInstance().enableSnapshot() && !KrnAbConfig.getInstance().isRenderDisabled());
  }
}
