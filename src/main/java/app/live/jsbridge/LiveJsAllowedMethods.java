/*
 * Keeps one fixed set of bridge method names, built when the class loads through SetsKt.hashSetOf
 * and exposed as the public ALLOWED_METHODS field next to a singleton INSTANCE. A name counts as
 * listed only by exact, case-sensitive String equality in the HashSet. A contains check therefore
 * answers in expected constant time, and the set keeps no order.
 */
package app.live.jsbridge;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;

public final class LiveJsAllowedMethods {
    @NotNull
    public static final LiveJsAllowedMethods INSTANCE = new LiveJsAllowedMethods();
    /**
     * A name added to this array is found by a later contains call on the set only if the spelling
     * matches exactly, e.g. "toast" matches but "Toast" does not; a repeated literal collapses
     * into one entry.
     */
    @NotNull
    public static final HashSet<String> ALLOWED_METHODS = SetsKt.hashSetOf(new String[]{"getLiveRoomInfo", "dispatchLiveRouter", "notifySendGiftSuccess", "notifySendGiftSuccessV2", "injectCache", "provideCache", "provideTreasureBoxParams", "openLiveProfileCard", "openCustomH5", "openNonImmersiveH5", "queryFollowStatus", "syncWealthGradeStatus", "mockSelfSendGiftEffect", "mockEffectInfo", "openLiveGiftPanel", "sendGiftToGuest", "openCart", "notifyAddFansPriceChanged", "liveRouter", "toast", "closePage", "logger", "liveMerchantBridgeCommand", "enableDismissTouchOutside", "notifyFlowDiversionSettingCompletion", "flowDiversionPayDescriptionConfirmInvite", "startSpecificLineMatch", "acceptLineInvitation", "rejectLineInvitation", "suspendLineInvitation", "openLiveGzoneFloatWindow", "startTimeLimitedGiftTask", "tryToCompleteTimeLimitedGiftTask", "getLiveSceneInfo", "navigateToH5", "fetchResourcePath", "sendGiftToAnchor", "quitLive", "followUser", "recruitNotifyJobApplySuccess", "providePhoneInfo", "sendTextComment", "queryWalletBalance", "joinWelviLio", "batchQueryFollowStatus", "batchFetchResourcePath", "changeLivePushNotificationServiceStatus", "recruitEnableRecruiting", "recruitDisableBriefPageShow", "screenShot", "debugLog", "getServerTime", "updateBarrage", "addBarrage", "getWebViewDisplayMode", "changeWebViewDisplayMode"});
}
