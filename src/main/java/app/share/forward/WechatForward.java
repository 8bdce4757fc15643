/*
 * Declares the WeChat share contract (message builders, send and preparation steps). Its Companion
 * holds the shared state behind it: three singleton ShareTarget objects for chats, moments and
 * WOW, a lazily created IWXAPI, and two nullable override fields. Each target's isAvailable asks
 * the Companion whether WeChat is installed, and the moments and WOW targets also compare the
 * reported API level with a fixed minimum. The Companion reads the overrides first and touches the
 * IWXAPI only when an override is null, which is what creates the API on first use. Factory and
 * forwardFor choose between the chat and moments targets by a boolean.
 */
package app.share.forward;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.model.CoverRequest;

import app.share4.ShareComponentFactory;
import app.share4.ShareTarget;
import app.share4.ShareTargetDefaults;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.ServiceLocator;

import settings.MessageSettings;

import sharebase.ShareCallback;

/**
 * 微信分享接口。
 * 伴生对象提供好友、朋友圈与 WOW 三个分享目标，以及懒加载的微信 API。
 */
public interface WechatForward {
  @NotNull
  Companion companion = Companion.INSTANCE;

  @NotNull
  ShareTarget getForward();

  @NotNull
  Observable<OperationModel> prepareShare(@NotNull String context, @NotNull String title, @NotNull KwaiOperator operator, @Nullable String platformName);

  boolean isAvailable2();

  int getSupportApiLevel();

  @NotNull
  IWXAPI ensureApi(@NotNull IWXAPI api, @Nullable Context context, int scene, @NotNull String appId) throws IOException;

  @Nullable
  byte[] thumbnailBytes(@Nullable File file);

  @Nullable
  byte[] fileBytes(@Nullable File file);

  @NotNull
  CoverRequest.ShareImageSource toShareInfo(@NotNull OperationModel operationModel);

  @NotNull
  String extractUrl(@NotNull CoverRequest.ShareImageSource shareImageSource);

  String cacheFileUrl(@NotNull File file, @NotNull Context context);

  void sendMessage(@NotNull WXMediaMessage wXMediaMessage, int scene, @Nullable String transaction, @Nullable ShareCallback listener, @NotNull KwaiOperator kwaiOperator) throws IOException;

  void shareWebpage(@NotNull String appId, @NotNull String title, @Nullable String desc, @Nullable ShareCallback listener, @NotNull KwaiOperator kwaiOperator) throws IOException;

  @NotNull
  Observable<OperationModel> shareMessage(@NotNull WXMediaMessage wXMediaMessage, @NotNull KwaiOperator kwaiOperator, @Nullable String tag);

  /**
   * Singleton holding process-wide WeChat state. Its static fields are set once when the class
   * loads, so the three targets exist from then on, while api waits for its first getValue.
   */
  public final class Companion {
    public static final Companion INSTANCE = new Companion();

    /**
     * When non-null, isWechatInstalled returns this value instead of asking the IWXAPI; null means
     * the live check is used.
     */
    @Nullable
    public static Boolean installedOverride;

    /**
     * When non-null, getApiLevel returns this instead of getWXAppSupportAPI(). With both overrides
     * set, the availability checks never initialize api.
     */
    @Nullable
    public static Integer apiLevelOverride;

    /**
     * Created once at class load and shared by every caller, so mutable public fields such as
     * selected are shared across uses.
     */
    @NotNull
    public static final ShareTarget friendForward = new FriendTarget();

    @NotNull
    public static final ShareTarget momentForward = new MomentTarget();

    @NotNull
    public static final ShareTarget wowForward = new WowTarget();

    /**
     * Built by AnalyticsHub.INSTANCE on the first getValue() and reused after that. Kotlin's
     * default lazy is synchronized, so concurrent first calls still produce one instance.
     */
    @NotNull
    public static final Lazy<IWXAPI> api = LazyKt.lazy(AnalyticsHub.INSTANCE);

    /**
     * Chat target: available whenever WeChat is installed, with no API-level requirement, and it
     * names the WeChat package directly.
     */
    static final class FriendTarget extends WechatTarget {
      /**
       * selected and highlighted are not assigned in this class and start false.
       */
      public boolean selected;
      public boolean highlighted;
      public KwaiOp kwaiOp;
      public int shareType;
      public int platformId;
      public String platformName;
      public String platformTag;
      public String shareEventKey;
      public String channel;
      public int nameRes;
      public int iconRes;
      public int displayGroup;

      FriendTarget() {
        // If the patch hook reports that it handled construction, the fields below stay at their
        // defaults (null, 0, false).
        if (PatchProxy.applyVoid(this, FriendTarget.class, "1")) {
          return;
        }
        kwaiOp = KwaiOp.FORWARD_WECHAT_FRIEND;
        shareType = 5;
        platformId = 1;
        platformName = "weixin";
        platformTag = "wechat";
        shareEventKey = "share_wxms";
        channel = "weixin";
        nameRes = 2131775662;
        iconRes = 2131234629;
        displayGroup = 3;
      }

      /**
       * Plain getters over the constructor values; after a patched constructor they return null or
       * 0.
       */
      @Override
      public int getPlatformId() {
        return platformId;
      }

      @Override
      public boolean isSelected() {
        return selected;
      }

      @Override
      public String getShareEventKey() {
        return shareEventKey;
      }

      @Override
      public int getShareType() {
        return shareType;
      }

      @Override
      public String getPlatformName() {
        return platformName;
      }

      @Override
      public int getIconRes() {
        return iconRes;
      }

      @Override
      public int getNameRes() {
        return nameRes;
      }

      @Override
      public int getDisplayGroup() {
        return displayGroup;
      }

      @Override
      public KwaiOp getKwaiOp() {
        return kwaiOp;
      }

      @Override
      public boolean isHighlighted() {
        return highlighted;
      }

      @Override
      public String getChannel() {
        return channel;
      }

      @Override
      public String getPlatformTag() {
        return platformTag;
      }

      @Override
      public boolean isAvailable() {
        Boolean bool;
        Object apply = PatchProxy.apply(this, FriendTarget.class, "2");
        // A handled patch hook supplies the Boolean directly and skips the installation check.
        if (apply != PatchProxyResult.class) {
          bool = (Boolean) apply;
        } else {
          // Installation is the only condition for this target; the API level is not queried.
          bool = Companion.INSTANCE.isWechatInstalled();
          Intrinsics.checkNotNull(bool);
        }
        return bool;
      }

      @Override
      public boolean isEnabled() {
        // These four methods pass this target to ShareTargetDefaults rather than using their own
        // fields.
        return ShareTargetDefaults.isEnabled(this);
      }

      @Override
      public boolean isSupported() {
        return ShareTargetDefaults.isSupported(this);
      }

      @Override
      public String getPackageName() {
        // Returns the WeChat package name as a literal, whereas WowTarget defers to
        // ShareTargetDefaults.
        return "com.tencent.mm";
      }

      @Override
      public String getText() {
        return ShareTargetDefaults.getText(this);
      }

      @Override
      public String getDisplayName() {
        return ShareTargetDefaults.getDisplayName(this);
      }
    }

    /**
     * WOW target: starts highlighted and requires both an installed WeChat and an API level of at
     * least 620954112.
     */
    static final class WowTarget extends WechatTarget {
      public boolean selected;
      public KwaiOp kwaiOp;
      public boolean highlighted;
      public int shareType;
      public int platformId;
      public String platformName;
      public String platformTag;
      public String shareEventKey;
      public String channel;
      public int nameRes;
      public int iconRes;
      public int displayGroup;

      WowTarget() {
        // A handled patch hook skips this body, which would also leave highlighted false.
        if (PatchProxy.applyVoid(this, WowTarget.class, "1")) {
          return;
        }
        kwaiOp = KwaiOp.FORWARD_WECHAT_WOW;
        // This is the only target that sets highlighted, so among the three, isHighlighted is true
        // for WOW alone.
        highlighted = true;
        shareType = 5;
        platformId = 25;
        platformName = "weixin_wow";
        platformTag = "wechat_wow";
        // The event key and channel are empty here, unlike the chat and moments targets.
        shareEventKey = "";
        channel = "";
        nameRes = 2131775673;
        iconRes = 2131234630;
        displayGroup = 3;
      }

      @Override
      public int getPlatformId() {
        return platformId;
      }

      @Override
      public boolean isSelected() {
        return selected;
      }

      @Override
      public String getShareEventKey() {
        return shareEventKey;
      }

      @Override
      public int getShareType() {
        return shareType;
      }

      @Override
      public String getPlatformName() {
        return platformName;
      }

      @Override
      public int getIconRes() {
        return iconRes;
      }

      @Override
      public int getNameRes() {
        return nameRes;
      }

      @Override
      public int getDisplayGroup() {
        return displayGroup;
      }

      @Override
      public KwaiOp getKwaiOp() {
        return kwaiOp;
      }

      @Override
      public boolean isHighlighted() {
        return highlighted;
      }

      @Override
      public String getChannel() {
        return channel;
      }

      @Override
      public String getPlatformTag() {
        return platformTag;
      }

      @Override
      public boolean isAvailable() {
        Object apply = PatchProxy.apply(this, WowTarget.class, "2");
        if (apply != PatchProxyResult.class) {
          return (Boolean) apply;
        }
        Companion companion = Companion.INSTANCE;
        // Installation is checked first, so getApiLevel is asked only when WeChat is installed; a
        // false result returns false without reading the level.
        Boolean isWechatInstalled = companion.isWechatInstalled();
        Intrinsics.checkNotNull(isWechatInstalled);
        if (isWechatInstalled) {
          Integer apiLevel = companion.getApiLevel();
          Intrinsics.checkNotNull(apiLevel);
          // This minimum is higher than the moments target's 553779201, so any level that passes
          // for WOW also passes for moments.
          if (apiLevel.intValue() >= 620954112) {
            return true;
          }
        }
        return false;
      }

      @Override
      public boolean isEnabled() {
        return ShareTargetDefaults.isEnabled(this);
      }

      @Override
      public boolean isSupported() {
        return ShareTargetDefaults.isSupported(this);
      }

      @Override
      public String getPackageName() {
        // Unlike the other two targets, the package name comes from ShareTargetDefaults rather
        // than a literal.
        return ShareTargetDefaults.getPackageName(this);
      }

      @Override
      public String getText() {
        return ShareTargetDefaults.getText(this);
      }

      @Override
      public String getDisplayName() {
        return ShareTargetDefaults.getDisplayName(this);
      }
    }

    /**
     * Moments target: display group 2 and share type 3 differ from the chat target's 3 and 5.
     * Availability needs WeChat installed plus an API level of at least 553779201.
     */
    static final class MomentTarget extends WechatTarget {
      public boolean selected;
      public boolean highlighted;
      public KwaiOp kwaiOp;
      public int shareType;
      public int platformId;
      public String platformName;
      public String platformTag;
      public String shareEventKey;
      public String channel;
      public int nameRes;
      public int iconRes;
      public int displayGroup;

      MomentTarget() {
        if (PatchProxy.applyVoid(this, MomentTarget.class, "1")) {
          return;
        }
        kwaiOp = KwaiOp.FORWARD_WECHAT_MOMENT;
        shareType = 3;
        platformId = 2;
        platformName = "timeline";
        platformTag = "wechat_moments";
        shareEventKey = "share_wxtl";
        channel = "timeline";
        nameRes = 2131775669;
        iconRes = 2131234610;
        displayGroup = 2;
      }

      @Override
      public int getPlatformId() {
        return platformId;
      }

      @Override
      public boolean isSelected() {
        return selected;
      }

      @Override
      public String getShareEventKey() {
        return shareEventKey;
      }

      @Override
      public int getShareType() {
        return shareType;
      }

      @Override
      public String getPlatformName() {
        return platformName;
      }

      @Override
      public int getIconRes() {
        return iconRes;
      }

      @Override
      public int getNameRes() {
        return nameRes;
      }

      @Override
      public int getDisplayGroup() {
        return displayGroup;
      }

      @Override
      public KwaiOp getKwaiOp() {
        return kwaiOp;
      }

      @Override
      public boolean isHighlighted() {
        return highlighted;
      }

      @Override
      public String getChannel() {
        return channel;
      }

      @Override
      public String getPlatformTag() {
        return platformTag;
      }

      @Override
      public boolean isAvailable() {
        Object apply = PatchProxy.apply(this, MomentTarget.class, "2");
        if (apply != PatchProxyResult.class) {
          return (Boolean) apply;
        }
        Companion companion = Companion.INSTANCE;
        Boolean isWechatInstalled = companion.isWechatInstalled();
        Intrinsics.checkNotNull(isWechatInstalled);
        // As in WowTarget, installation gates the level query; only the minimum differs.
        if (isWechatInstalled) {
          Integer apiLevel = companion.getApiLevel();
          Intrinsics.checkNotNull(apiLevel);
          if (apiLevel.intValue() >= 553779201) {
            return true;
          }
        }
        return false;
      }

      @Override
      public boolean isEnabled() {
        return ShareTargetDefaults.isEnabled(this);
      }

      @Override
      public boolean isSupported() {
        return ShareTargetDefaults.isSupported(this);
      }

      @Override
      public String getPackageName() {
        return "com.tencent.mm";
      }

      @Override
      public String getText() {
        return ShareTargetDefaults.getText(this);
      }

      @Override
      public String getDisplayName() {
        return ShareTargetDefaults.getDisplayName(this);
      }
    }

    /**
     * Exposes the chat singleton directly, with no patch hook.
     */
    @NotNull
    public final ShareTarget getFriendForward() {
      return friendForward;
    }

    @NotNull
    public final String getAppId() {
      Object apply = PatchProxy.apply(this, Companion.class, "4");
      if (apply != PatchProxyResult.class) {
        return (String) apply;
      }
      // The app id is looked up from the service registered under that key on every call, and
      // nothing is cached in the Companion. A null id throws NullPointerException.
      String defaultAppId = ((ShareComponentFactory) ServiceLocator.get(152957924)).getAppIdConfig().getDefaultWechatAppId();
      Intrinsics.checkNotNullExpressionValue(defaultAppId, "getDefaultWechatAppIdFromSecuritySDK(...)");
      return defaultAppId;
    }

    @NotNull
    public final IWXAPI getApi() {
      Object apply = PatchProxy.apply(this, Companion.class, "5");
      if (apply != PatchProxyResult.class) {
        return (IWXAPI) apply;
      }
      // Every non-override path in getApiLevel and isWechatInstalled comes through here.
      Object value = api.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (IWXAPI) value;
    }

    public final Integer getApiLevel() {
      Integer valueOf;
      Object apply = PatchProxy.apply(this, Companion.class, "3");
      if (apply != PatchProxyResult.class) {
        return (Integer) apply;
      }
      // The override wins even when the live API is available; setting it back to null restores
      // the getWXAppSupportAPI() value.
      Integer num = apiLevelOverride;
      if (num != null) {
        valueOf = Integer.valueOf(num.intValue());
      } else {
        // Reading the live value forces api's lazy initialization if it has not happened yet.
        valueOf = Integer.valueOf(getApi().getWXAppSupportAPI());
      }
      return valueOf;
    }

    public final Boolean isWechatInstalled() {
      Boolean valueOf;
      Object apply = PatchProxy.apply(this, Companion.class, "2");
      if (apply != PatchProxyResult.class) {
        return (Boolean) apply;
      }
      Boolean bool = installedOverride;
      if (bool != null) {
        valueOf = Boolean.valueOf(bool.booleanValue());
      } else {
        // Same pattern as getApiLevel: override first, otherwise isWXAppInstalled() on the lazily
        // built API.
        valueOf = Boolean.valueOf(getApi().isWXAppInstalled());
      }
      return valueOf;
    }

    @NotNull
    public final ShareTarget forwardFor(boolean isFriend) {
      // true gives the chat target and false the moments target; this method never returns the WOW
      // target, which is reachable through wowForward.
      return isFriend ? friendForward : momentForward;
    }

    @NotNull
    public final ShareTarget getForward(boolean isFriend) {
      return forwardFor(isFriend);
    }

    @NotNull
    public final ShareTarget getDefaultForward() {
      // The default is the chat target, the same object forwardFor(true) returns.
      return friendForward;
    }
  }

  /** Gives the WeChat target that WeChat share processors use when none is given. */
  final class Factory {
    /** Chats for a local share, moments otherwise. */
    @NotNull
    public static ShareTarget create(boolean isLocal) {
      // Passes isLocal straight through as forwardFor's isFriend flag.
      return Companion.INSTANCE.forwardFor(isLocal);
    }
  }

  @NotNull
  WXMediaMessage buildMessageWithSettings(@NotNull OperationModel model, @NotNull MessageSettings settings);

  @NotNull
  WXMiniProgramObject buildMiniProgramObject(@NotNull CoverRequest.ShareImageSource shareImageSource);

  @NotNull
  WXMediaMessage buildWebpageMessage(@NotNull OperationModel model);

  @NotNull
  WXMediaMessage buildImageMessage(@NotNull OperationModel model);

  @NotNull
  WXMediaMessage buildVideoMessage(@NotNull OperationModel model);

  @NotNull
  default WXMediaMessage buildMiniProgramMessage(@NotNull OperationModel model) {
    // The default implementation hands this interface instance and the model to ShareChannelUtils,
    // so implementations get the mini-program message without overriding it.
    return ShareChannelUtils.buildMiniProgramMessage(this, model);
  }

  @NotNull
  WXMediaMessage buildMusicMessage(@NotNull OperationModel model);

  @NotNull
  WXMediaMessage buildTextMessage(@NotNull OperationModel model);

  @NotNull
  WXMediaMessage buildEmojiMessage(@NotNull OperationModel model);
}
