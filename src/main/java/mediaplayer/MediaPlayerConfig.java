/*
 * Exposes two media-player switches that are read once from SwitchConfigManager under
 * "enableMediaPlayerReleaseOpt" and cached in a holder-class singleton. Each static accessor lets
 * PatchProxy override the answer before it reads the cached instance.
 */
package mediaplayer;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.Serializable;

public class MediaPlayerConfig implements Serializable {
  /**
   * Gson maps the JSON key releaseNotifyDelay to this field, and a key that is absent leaves it
   * false.
   */
  @com.google.gson.annotations.SerializedName("releaseNotifyDelay")
  public boolean enableReleaseNotifyDelay;
  @com.google.gson.annotations.SerializedName("detachRepeatIntercept")
  public boolean enableDetachRepeatIntercept;
  public static final long serialVersionUID = -4954033977356830327L;

  public static boolean enableReleaseNotifyDelay() {
    Object result = PatchProxy.apply(null, MediaPlayerConfig.class, "1");
    if (result != PatchProxyResult.class) {
      return ((Boolean) result).booleanValue();
    }
    return getInstance().enableReleaseNotifyDelay;
  }

  public static boolean enableDetachRepeatIntercept() {
    Object result = PatchProxy.apply(null, MediaPlayerConfig.class, "2");
    if (result != PatchProxyResult.class) {
      return ((Boolean) result).booleanValue();
    }
    return getInstance().enableDetachRepeatIntercept;
  }

  public static MediaPlayerConfig getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The nested holder is initialized on the first getInstance call, so the config lookup runs once
   * and lazily under JVM class-init locking. A new instance with both flags false is passed as the
   * fallback value.
   */
  public static class InstanceHolder {
    public static final MediaPlayerConfig INSTANCE =
        SwitchConfigManager.getInstance().getValue("enableMediaPlayerReleaseOpt", MediaPlayerConfig.class, new MediaPlayerConfig());
  }
}
