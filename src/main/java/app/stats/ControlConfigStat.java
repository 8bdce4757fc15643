/*
 * Abstract value type for a config key and its version, built through the nested Builder, which
 * also backs toBuilder for copies.
 */
package app.stats;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public abstract class ControlConfigStat {
  public abstract String getConfigKey();
  public abstract int getVersion();
  public abstract Builder toBuilder();
  public static Builder builder() {
    // Robust hotfix hook: an installed patch may supply the builder.
    Object result = PatchProxy.apply(null, ControlConfigStat.class, "1");
    // The PatchProxyResult.class sentinel means no patch answered, so the default BuilderImpl is
    // used.
    if (result != PatchProxyResult.class) {
      return (Builder) result;
    }
    return new ControlConfigStatImpl.BuilderImpl();
  }
  public abstract static class Builder {
    public abstract Builder setConfigKey(String value);
    public abstract Builder setVersion(int value);
    public abstract ControlConfigStat build();
  }
}
