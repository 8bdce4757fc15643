/*
 * Holds the settings for one NSR page setup on top of what BaseConfig carries: a bundle id, a URL,
 * a width and height, a title, an enabled flag and an AnalyticsHub listener. Callers fill a
 * Builder through its chained setters or its public fields, then call build(), which marks the
 * builder as built and copies each field into a new NsrConfig. The constructor and each patched
 * method first hand the call to PatchProxy; when PatchProxy yields a result, the method returns it
 * and skips its own body.
 */
package nsr.config;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import containerconfig.BaseConfig;

import albumkit.AnalyticsHub;

public class NsrConfig extends BaseConfig {
  public boolean enabled;
  public String bundleId;
  public String url;
  public int width;
  public int height;
  public String title;
  public AnalyticsHub listener;

  public NsrConfig(Builder builder) {
    super(builder);
    // If PatchProxy takes over construction, the fields keep their Java defaults (false, null, 0).
    if (PatchProxy.applyVoidOneRefs(builder, this, NsrConfig.class, "1")) {
      return;
    }
    bundleId = builder.bundleId;
    width = builder.width;
    height = builder.height;
    url = builder.url;
    title = builder.title;
    enabled = builder.enabled;
    listener = builder.listener;
  }

  public static class Builder extends BaseConfig.Builder {
    public boolean built;
    public boolean enabled;
    public String bundleId;
    public String url;
    public int width;
    public int height;
    public String title;
    public AnalyticsHub listener;


    public Builder setListener(AnalyticsHub listener) {
      Object apply = PatchProxy.applyOneRefs(listener, this, Builder.class, "1");
      if (apply != PatchProxyResult.class) {
        return (Builder) apply;
      }
      this.listener = listener;
      return this;
    }

    public Builder setBundleId(String bundleId) {
      Object apply = PatchProxy.applyOneRefs(bundleId, this, Builder.class, "2");
      if (apply != PatchProxyResult.class) {
        return (Builder) apply;
      }
      this.bundleId = bundleId;
      return this;
    }


    @Override
    public BaseConfig.Builder asBuilder() {
      return this;
    }

    /**
     * Overridden only to narrow the return type, so a chain of calls stays on this Builder.
     */
    @Override
    public Builder setPageUrl(String pageUrl) {
      super.setPageUrl(pageUrl);
      return this;
    }

    public NsrConfig build() {
      Object apply = PatchProxy.apply(this, Builder.class, "8");
      if (apply != PatchProxyResult.class) {
        return (NsrConfig) apply;
      }
      built = true;
      return new NsrConfig(this);
    }
  }
}
