/*
 * Single process-wide entry point for River events. It lazily creates one shared EventStore and
 * reads the new-core switch once, when the class loads.
 */
package river.event2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import river.config.RiverFlags;

import riverlog.Logger2;

import switchconfig2.SwitchConfigHelper;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * River事件的统一入口。
 */
public final class RiverEventManager {

  @NotNull
  public static final RiverEventManager INSTANCE = new RiverEventManager();
  public static final boolean newCoreEnabled;


  @NotNull
  public static final Lazy eventStoreLazy = LazyKt.lazy(EventStoreProvider.INSTANCE);

  static {
    // The flag is resolved once, at class load. A PatchProxy value on RiverFlags wins; failing
    // that, one on SwitchConfigHelper; failing that, the enableRiverNewCoreSwitch config value,
    // defaulting to false. Because newCoreEnabled is final, later config changes are not seen.
    RiverFlags flags = RiverFlags.INSTANCE;
    Object patched = PatchProxy.apply(flags, RiverFlags.class, "1");
    boolean enabled;
    if (patched != PatchProxyResult.class) {
      enabled = (Boolean) patched;
    } else {
      SwitchConfigHelper helper = SwitchConfigHelper.INSTANCE;
      Object patchedSwitch = PatchProxy.applyObjectBoolean(SwitchConfigHelper.class, "2", helper, "enableRiverNewCoreSwitch", false);
      if (patchedSwitch != PatchProxyResult.class) {
        enabled = (Boolean) patchedSwitch;
      } else {
        enabled = SwitchConfigManager.getInstance().getBooleanValue("enableRiverNewCoreSwitch", false);
      }
      // Logged only when the value did not come from the RiverFlags hook.
      Logger2.INSTANCE.info("River-COMMON", "enableRiverNewCoreSwitch: " + enabled);
    }
    newCoreEnabled = enabled;
  }

  public final EventStore getEventStore() {
    Object result = PatchProxy.apply(this, RiverEventManager.class, "1");
    if (result != PatchProxyResult.class) {
      return (EventStore) result;
    }
    // Kotlin's lazy is synchronized by default and calls EventStoreProvider once, so every caller
    // gets the same EventStore.
    return (EventStore) eventStoreLazy.getValue();
  }


}
