/*
 * Declares the social, account, sharing and notice actions that the bridge can invoke, each under
 * the string in its @BridgeMethod, which is not always the Java method name. Implementations
 * receive some mix of Activity, GifshowActivity or Context, a BridgeContext, a @BridgeParam
 * parameter object and a BridgeCallback, and the order of these differs between methods. Methods
 * flagged forceMainThread ask the bridge for the main thread. Most callbacks carry Object, while
 * four carry a dedicated result type. logout, needUpdateProfile and dispatchKoiEmitData take no
 * callback at all.
 */
package social;

import android.app.Activity;
import android.content.Context;

import com.velbeno.gifshow.activity.GifshowActivity;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import params.ShareParams;
import socialparams.AuthParams;
import socialparams.ClipboardParams;
import socialparams.ContactsDecryptParams;
import socialparams.ContactsDecryptResult;
import socialparams.FollowActivityParams;
import socialparams.FollowParams;
import socialparams.GroupChatParams;
import socialparams.IMMessageParams;
import socialparams.JoinGroupParams;
import socialparams.LoginParams;
import socialparams.MultiChooseParams;
import socialparams.NoticeTapParams;
import socialparams.PageReferParams;
import socialparams.PrefetchParams;
import socialparams.QuickAuthResult;
import socialparams.QuickLoginParams;
import socialparams.QuickLoginResult;
import socialparams.RecommendParams;
import socialparams.ShareTokenParams;
import socialparams.SlideEntranceParams;
import socialparams.ThirdPartyLoginParams;
import socialparams.ThirdPartyLoginResult;
import socialparams.VerifyParams;
import bridgecontext.BridgeContext;

public interface SocialApi extends BridgeApi {

    /**
     * Deprecated; sendIMMessage below takes the same IMMessageParams but also requires a
     * GifshowActivity and is forced onto the main thread, while this variant receives neither an
     * activity nor a context.
     */
    @BridgeMethod(value = "sendImFriendMessage")
    @Deprecated
    void sendImFriendMessage(@BridgeParam IMMessageParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "currentUserInfo")
    void currentUserInfo(Activity activity, BridgeCallback<Object> callback);

    /**
     * Receives both the bridge context and the activity along with the refer parameters, and runs
     * on the main thread.
     */
    @BridgeMethod(value = "setPageFollowRefer", forceMainThread = true)
    public void setPageFollowRefer(BridgeContext context, Activity activity, @BridgeParam PageReferParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "selectCountryPhoneCode")
    void selectCountryPhoneCode(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull BridgeCallback<Object> callback);

    /**
     * login and verifyThirdPartyLogin place the BridgeContext after the parameter object, whereas
     * most methods here take it first; an implementation must keep this exact order.
     */
    @BridgeMethod(value = "login", forceMainThread = true)
    void login(@androidx.annotation.NonNull Activity activity, @BridgeParam LoginParams loginParams, BridgeContext bridgeContext, BridgeCallback<Object> callback);

    @BridgeMethod(value = "wechatLogin", forceMainThread = true)
    void wechatLogin(@androidx.annotation.NonNull Activity activity, BridgeContext bridgeContext, BridgeCallback<Object> callback);

    /**
     * logout and needUpdateProfile take no arguments and have no callback, so nothing flows back
     * to the bridge caller.
     */
    @BridgeMethod(value = "logout")
    void logout();

    @BridgeMethod(value = "bindPhone")
    void bindPhone(@androidx.annotation.NonNull Activity activity, BridgeCallback<Object> callback);

    /**
     * The bridge key keeps the upper-case SMS while the Java method is verifySmsCode;
     * verifyAccount below has the identical signature and VerifyParams type.
     */
    @BridgeMethod(value = "verifySMSCode")
    void verifySmsCode(@androidx.annotation.NonNull Activity activity, @BridgeParam VerifyParams verifyParams, @androidx.annotation.NonNull BridgeCallback<Object> callback);

    @BridgeMethod(value = "verifyAccount")
    void verifyAccount(@androidx.annotation.NonNull Activity activity, @BridgeParam VerifyParams verifyParams, @androidx.annotation.NonNull BridgeCallback<Object> callback);

    /**
     * This is the first of four methods whose callback is typed to a result class, here
     * QuickLoginResult, instead of Object.
     */
    @BridgeMethod(value = "mobileQuickLoginInfo")
    void mobileQuickLoginInfo(Activity activity, @BridgeParam QuickLoginParams params, BridgeCallback<QuickLoginResult> callback);

    /**
     * Has no parameter object; the result arrives typed as QuickAuthResult.
     */
    @BridgeMethod(value = "mobileQuickAuthInfo")
    void mobileQuickAuthInfo(Activity activity, BridgeCallback<QuickAuthResult> callback);

    @BridgeMethod(value = "bindRiskPreCheck")
    void bindRiskPreCheck(@androidx.annotation.NonNull Activity activity,
                          @BridgeParam String title,
                          BridgeCallback<Object> callback);

    @BridgeMethod(value = "startAuthActivity", forceMainThread = true)
    public void startAuthActivity(Activity activity, BridgeContext bridgeContext, @BridgeParam AuthParams params, BridgeCallback<Object> callback);

    /**
     * The callback is typed to ContactsDecryptResult; final on the activity only affects the
     * implementation, not callers.
     */
    @BridgeMethod(value = "decryptContactsName")
    public void decryptContactsName(final Activity activity, @BridgeParam ContactsDecryptParams params, BridgeCallback<ContactsDecryptResult> callback);

    @BridgeMethod(value = "getSocialDynamicStringLangs")
    public void getSocialDynamicStringLangs(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod(value = "enterGroupChat")
    public void enterGroupChat(@androidx.annotation.NonNull Activity activity, @BridgeParam GroupChatParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "joinGroup")
    public void joinGroup(Activity activity, @BridgeParam JoinGroupParams params, BridgeCallback<Object> callback);

    /**
     * requestFollowUserV2 and followUser take the same FollowParams and parameter list; only this
     * V2 variant sets forceMainThread.
     */
    @BridgeMethod(value = "requestFollowUserV2", forceMainThread = true)
    public void requestFollowUserV2(BridgeContext context, Activity activity, @BridgeParam FollowParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "sameFollowPageShouldShowTips")
    void sameFollowPageShouldShowTips(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod(value = "uploadContacts")
    void uploadContacts(Activity activity, BridgeCallback<Object> callback);

    /**
     * This method and addTokenBlockShareId take a plain Context rather than an Activity.
     */
    @BridgeMethod(value = "setShareTokenToClipBoard")
    void setShareTokenToClipBoard(Context context, @BridgeParam ClipboardParams clipboardParams, BridgeCallback<Object> callback);

    @BridgeMethod(value = "addTokenBlockShareId")
    void addTokenBlockShareId(Context context, @BridgeParam ShareTokenParams params, BridgeCallback<Object> callback);

    /**
     * Declares no parameters or callback.
     */
    @BridgeMethod(value = "needUpdateProfile")
    void needUpdateProfile();

    @BridgeMethod(value = "followUser")
    void followUser(BridgeContext context, Activity activity, @BridgeParam FollowParams params, BridgeCallback<Object> callback);

    /**
     * Receives both context and activity plus the prefetch parameters, and is flagged for the main
     * thread.
     */
    @BridgeMethod(value = "prefetchImageToDisk", forceMainThread = true)
    void prefetchImageToDisk(
      BridgeContext context, Activity activity, @BridgeParam PrefetchParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "verifyThirdPartyLogin", forceMainThread = true)
    void verifyThirdPartyLogin(
      @androidx.annotation.NonNull Activity activity,
      @BridgeParam ThirdPartyLoginParams params,
      BridgeContext context,
      @androidx.annotation.NonNull BridgeCallback<ThirdPartyLoginResult> callback);

    @BridgeMethod(value = "getAddressBookInfo", forceMainThread = true)
    void getAddressBookInfo(Activity activity, BridgeCallback<Object> callback);

    /**
     * Six gesture methods from here on share NoticeTapParams and all force the main thread: the
     * three tap, two long-press and follow-each-other actions. tapAddressBookCell, in between,
     * takes no parameter object.
     */
    @BridgeMethod(value = "tapNoticeHead", forceMainThread = true)
    public void tapNoticeHead(Activity activity, @BridgeParam NoticeTapParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "tapNoticeUrl", forceMainThread = true)
    public void tapNoticeUrl(Activity activity, @BridgeParam NoticeTapParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "tapNoticeBoxCell", forceMainThread = true)
    public void tapNoticeBoxCell(Activity activity, @BridgeParam NoticeTapParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "tapAddressBookCell", forceMainThread = true)
    public void tapAddressBookCell(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod(value = "longPressNotice", forceMainThread = true)
    public void longPressNotice(Activity activity, @BridgeParam NoticeTapParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "longPressNoticeBox", forceMainThread = true)
    public void longPressNoticeBox(Activity activity, @BridgeParam NoticeTapParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "clickFollowEachOtherButton", forceMainThread = true)
    public void clickFollowEachOtherButton(Activity activity, @BridgeParam NoticeTapParams params, BridgeCallback<Object> callback);

    /**
     * ShareParams comes from the params package, not socialparams.
     */
    @BridgeMethod(value = "share", forceMainThread = true)
    public void share(BridgeContext bridgeContext, @androidx.annotation.NonNull Activity activity, @BridgeParam ShareParams params, BridgeCallback<Object> callback);

    /**
     * Requires a non-null GifshowActivity, not just any Activity.
     */
    @BridgeMethod(value = "sendIMMessage", forceMainThread = true)
    public void sendIMMessage(@androidx.annotation.NonNull GifshowActivity activity, @BridgeParam IMMessageParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "multiChooseMessage")
    public void multiChooseMessage(final Activity activity, @BridgeParam MultiChooseParams params, BridgeCallback<Object> callback);

    /**
     * Takes both the bridge context and the activity but, unlike the follow actions, sets no
     * forceMainThread.
     */
    @BridgeMethod(value = "recommendStat")
    public void recommendStat(BridgeContext bridgeContext, Activity activity, @BridgeParam RecommendParams params, BridgeCallback<Object> callback);

    /**
     * The Java parameter data carries the bridge parameter name emitData; there is no callback.
     */
    @BridgeMethod(value = "dispatchKoiEmitData")
    public void dispatchKoiEmitData(@BridgeParam("emitData") String data);

    @BridgeMethod(value = "setFollowActivityId")
    public void setFollowActivityId(final Activity activity, @BridgeParam FollowActivityParams params, BridgeCallback<Object> callback);

    /**
     * Runs on the main thread with the slide entrance parameters.
     */
    @BridgeMethod(value = "didTapSlideEntrance", forceMainThread = true)
    public void didTapSlideEntrance(Activity activity, @BridgeParam SlideEntranceParams params, BridgeCallback<Object> callback);

    /**
     * Redeclared from BridgeApi; SocialModule.getModuleName takes a SocialApi and returns
     * "social".
     */
    @Override
    String getModuleName();
}
