/*
 * Answers the web bridge's social calls through BridgeCallback. Successes carry a map from
 * result(), whose "result" key is 1; missing services answer code -1 through unavailable(); a user
 * backing out answers code 0. The country list, WeChat login, group chat and share first check for
 * a GifshowActivity, since the launch methods they use take one. Login and the country list answer
 * later, from result callbacks or an RxBus event, so the callback outlives the call. The static
 * helpers are package-private because FriendApiImpl builds its answers with them too.
 */
package social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.sharelib.ui.SharePanelFragment;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;
import com.velbeno.login.util.LoginPageLauncher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import app.login3.LoginHelper;
import app.messagegroup.share.MessageGroupPluginImpl;
import app.model.CoverRequest;
import app.share3.ShareSection;
import app.share4.ShareOperation;
import app.welvilio.emit.WelviLioHandlerRegistry;
import bridge.BridgeCallback;
import bridgecontext.BridgeContext;
import event.LoginSuccessEvent;
import login.flow.ThirdPartyLoginHandler;
import logincallback.LoginCallback;
import model.Panel;
import params.ShareParams;
import share.platform.PlatformOperations;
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
import loginmodel.LoginResponse;

/**
 * The "social" namespace's login and account part. The current user, the login page, the country
 * list, the WeChat login (login.flow.ThirdPartyLoginHandler) and logout are the program's own; the koi emit data goes
 * to WelviLioHandlerRegistry; a share opens the share panel with the platforms' operations; a group
 * chat opens through the program's group-chat service. The other IM,
 * notice, contacts and follow services that the other calls need are not in this app (their params carry nothing the program reads), and those calls answer
 * with an error.
 */
public class SocialApiImpl implements SocialApi {
    /**
     * Code for a call whose service is absent here or whose platform step failed; FriendApiImpl
     * reuses it for the chat panel.
     */
    public static final int ERROR_UNAVAILABLE = -1;
    /**
     * Code for a user backing out: the country list or login page closed without a result, or the
     * third-party login was cancelled.
     */
    public static final int ERROR_CANCEL = 0;
    /**
     * Platform code that wechatLogin passes to ThirdPartyLoginHandler.login.
     */
    public static final int PLATFORM_WECHAT = 6;
    /** The request code of the login screens' country list (CountryCodeClickListener). */
    private static final int REQUEST_COUNTRY_CODE = 256;

    @Override
    public String getModuleName() {
        // Passes this instance, while the friend and widget parts pass null; wechatLogin also
        // hands this name to the third-party login.
        return SocialModule.getModuleName(this);
    }

    @Override
    public void sendImFriendMessage(IMMessageParams params, BridgeCallback<Object> callback) {
        // No IM service here, so the page gets code -1 with "im unavailable".
        unavailable(callback, "im");
    }

    /** Whether a user is logged in, with the user's id, name and avatar. */
    @Override
    public void currentUserInfo(Activity activity, BridgeCallback<Object> callback) {
        // A LinkedHashMap keeps the keys in this order for the page; each user field is read from
        // QCurrentUser.ME when the call runs, so a later login is not reflected.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("result", 1);
        info.put("isLogin", QCurrentUser.ME.isLogined());
        info.put("userId", QCurrentUser.ME.getId());
        info.put("userName", QCurrentUser.ME.getName());
        info.put("headUrl", QCurrentUser.ME.getAvatar());
        callback.onSuccess(info);
    }

    @Override
    public void setPageFollowRefer(BridgeContext context, Activity activity, PageReferParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "follow refer");
    }

    /**
     * Opens the login screens' country list; the page gets the picked code with its "+" (as the
     * phone login shows it), or error 0 when the list closes without one.
     */
    @Override
    public void selectCountryPhoneCode(Activity activity, BridgeCallback<Object> callback) {
        // startActivityForCallback is a GifshowActivity method, so any other activity gets
        // "activity unavailable" without opening the list.
        if (!(activity instanceof GifshowActivity)) {
            unavailable(callback, "activity");
            return;
        }
        ((GifshowActivity) activity).startActivityForCallback(new Intent(activity, SelectCountryActivity.class),
                REQUEST_COUNTRY_CODE, (requestCode, resultCode, data) -> {
                    // A back press gives a result other than RESULT_OK and goes to the cancel
                    // branch, as does a missing data intent.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        Map<String, Object> result = result();
                        // The list returns the bare code in COUNTRY_CODE; a returned "86" reaches
                        // the page as "+86".
                        result.put("countryCode", "+" + data.getStringExtra("COUNTRY_CODE"));
                        callback.onSuccess(result);
                    } else {
                        callback.onError(ERROR_CANCEL, "country code cancelled");
                    }
                });
    }

    /**
     * Succeeds at once for a logged-in user; otherwise opens the login page and succeeds when the login
     * screens report a login, or answers error 0 when the page closes without one.
     */
    @Override
    public void login(Activity activity, LoginParams loginParams, BridgeContext bridgeContext, BridgeCallback<Object> callback) {
        // A logged-in user needs no page, so success comes at once and no subscription or launch
        // happens.
        if (QCurrentUser.ME.isLogined()) {
            callback.onSuccess(result());
            return;
        }
        // The launcher needs a context; with none the call ends with code -1.
        if (activity == null) {
            unavailable(callback, "activity");
            return;
        }
        // Subscribed before the launch so a login finished on the page is not missed; firstElement
        // takes one event and then ends, so this path answers at most once.
        Disposable loginEvents = RxBus.INSTANCE.toObservable(LoginSuccessEvent.class).firstElement().subscribe(event -> callback.onSuccess(result()));
        LoginPageLauncher launcher = LoginPageLauncher.Companion.create(LoginPageLauncher.LoginType.FULLSCREEN_LOGIN);
        launcher.setContext(activity);
        // On return, a user still logged out means no login happened: the subscription is dropped
        // so it cannot answer later, and code 0 is sent; a logged-in user's success comes from the
        // event path.
        launcher.launch((requestCode, resultCode, data) -> {
            if (!QCurrentUser.ME.isLogined()) {
                loginEvents.dispose();
                callback.onError(ERROR_CANCEL, "login cancelled");
            }
        });
    }

    /** A WeChat login through the program's third-party login; without the WeChat SDK it ends with its error code. */
    @Override
    public void wechatLogin(Activity activity, BridgeContext bridgeContext, BridgeCallback<Object> callback) {
        // ThirdPartyLoginHandler.login takes a GifshowActivity, so other activities end with code
        // -1.
        if (!(activity instanceof GifshowActivity)) {
            unavailable(callback, "activity");
            return;
        }
        // Passes getModuleName() and the WeChat platform code; the page's answer comes only later,
        // through BridgeLoginCallback, once the handler ends.
        new ThirdPartyLoginHandler().login((GifshowActivity) activity, PLATFORM_WECHAT, getModuleName(),
                new BridgeLoginCallback(callback), null, null);
    }

    /** Logs out from the page in front, as the login plug-in does (a GifshowActivity only). */
    @Override
    public void logout() {
        // No activity is passed in, so the page in front is used; if it isn't a GifshowActivity
        // nothing happens, and with no callback the page is not told.
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity instanceof GifshowActivity) {
            LoginHelper.INSTANCE.logout((GifshowActivity) activity);
        }
    }

    /**
     * This and the two verify calls below answer code -1 at once, naming the missing step.
     */
    @Override
    public void bindPhone(Activity activity, BridgeCallback<Object> callback) {
        unavailable(callback, "bind phone");
    }

    @Override
    public void verifySmsCode(Activity activity, VerifyParams verifyParams, BridgeCallback<Object> callback) {
        unavailable(callback, "sms verify");
    }

    @Override
    public void verifyAccount(Activity activity, VerifyParams verifyParams, BridgeCallback<Object> callback) {
        unavailable(callback, "account verify");
    }

    /**
     * The callback is typed to QuickLoginResult, which unavailable() cannot take since it wants
     * BridgeCallback<Object>, so onError is called directly with the same code -1.
     */
    @Override
    public void mobileQuickLoginInfo(Activity activity, QuickLoginParams params, BridgeCallback<QuickLoginResult> callback) {
        callback.onError(ERROR_UNAVAILABLE, "quick login unavailable");
    }

    @Override
    public void mobileQuickAuthInfo(Activity activity, BridgeCallback<QuickAuthResult> callback) {
        callback.onError(ERROR_UNAVAILABLE, "quick auth unavailable");
    }

    /**
     * Risk check, auth and language calls answer code -1 with their own name in the message.
     */
    @Override
    public void bindRiskPreCheck(Activity activity, String title, BridgeCallback<Object> callback) {
        unavailable(callback, "risk check");
    }

    @Override
    public void startAuthActivity(Activity activity, BridgeContext bridgeContext, AuthParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "auth");
    }

    @Override
    public void decryptContactsName(Activity activity, ContactsDecryptParams params, BridgeCallback<ContactsDecryptResult> callback) {
        // Typed to ContactsDecryptResult, so code -1 goes through onError directly.
        callback.onError(ERROR_UNAVAILABLE, "contacts unavailable");
    }

    @Override
    public void getSocialDynamicStringLangs(Activity activity, BridgeCallback<Object> callback) {
        unavailable(callback, "langs");
    }

    /** Opens the group's chat through the program's group-chat service, which hands it to the IM plug-in. */
    @Override
    public void enterGroupChat(Activity activity, GroupChatParams params, BridgeCallback<Object> callback) {
        if (!(activity instanceof GifshowActivity)) {
            unavailable(callback, "activity");
            return;
        }
        // The group id and name come from the params; success is sent right after openGroupChat
        // returns, without waiting on any result from it.
        new MessageGroupPluginImpl().openGroupChat((GifshowActivity) activity, params.groupId, params.groupName, 0, null);
        callback.onSuccess(result());
    }

    @Override
    public void joinGroup(Activity activity, JoinGroupParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "im");
    }

    @Override
    public void requestFollowUserV2(BridgeContext context, Activity activity, FollowParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "follow");
    }

    @Override
    public void sameFollowPageShouldShowTips(Activity activity, BridgeCallback<Object> callback) {
        unavailable(callback, "follow");
    }

    @Override
    public void uploadContacts(Activity activity, BridgeCallback<Object> callback) {
        unavailable(callback, "contacts");
    }

    /**
     * Both share-token calls answer "share token unavailable" with code -1.
     */
    @Override
    public void setShareTokenToClipBoard(Context context, ClipboardParams clipboardParams, BridgeCallback<Object> callback) {
        unavailable(callback, "share token");
    }

    @Override
    public void addTokenBlockShareId(Context context, ShareTokenParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "share token");
    }

    @Override
    public void needUpdateProfile() {
        // No profile page in this app.
    }

    @Override
    public void followUser(BridgeContext context, Activity activity, FollowParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "follow");
    }

    @Override
    public void prefetchImageToDisk(BridgeContext context, Activity activity, PrefetchParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "prefetch");
    }

    @Override
    public void verifyThirdPartyLogin(Activity activity, ThirdPartyLoginParams params, BridgeContext context, BridgeCallback<ThirdPartyLoginResult> callback) {
        // Typed to ThirdPartyLoginResult, so code -1 is sent with onError directly.
        callback.onError(ERROR_UNAVAILABLE, "third party login unavailable");
    }

    @Override
    public void getAddressBookInfo(Activity activity, BridgeCallback<Object> callback) {
        unavailable(callback, "contacts");
    }

    /**
     * Notice taps and long presses all answer "notice unavailable".
     */
    @Override
    public void tapNoticeHead(Activity activity, NoticeTapParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "notice");
    }

    @Override
    public void tapNoticeUrl(Activity activity, NoticeTapParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "notice");
    }

    @Override
    public void tapNoticeBoxCell(Activity activity, NoticeTapParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "notice");
    }

    @Override
    public void tapAddressBookCell(Activity activity, BridgeCallback<Object> callback) {
        unavailable(callback, "contacts");
    }

    @Override
    public void longPressNotice(Activity activity, NoticeTapParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "notice");
    }

    @Override
    public void longPressNoticeBox(Activity activity, NoticeTapParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "notice");
    }

    @Override
    public void clickFollowEachOtherButton(Activity activity, NoticeTapParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "follow");
    }

    @Override
    public void share(BridgeContext bridgeContext, Activity activity, ShareParams params, BridgeCallback<Object> callback) {
        // KwaiOperator and the panel's fragment manager need a GifshowActivity; any other activity
        // ends with code -1 and no panel.
        if (!(activity instanceof GifshowActivity)) {
            unavailable(callback, "activity");
            return;
        }
        GifshowActivity page = (GifshowActivity) activity;
        // A page's share goes out through each platform's system share as text: its title and link.
        CoverRequest request = new CoverRequest();
        // The mode and method strings are fixed for every page share; params supply nothing but
        // title and URL.
        request.mShareMode = "system";
        request.mShareMethod = "h5";
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mTitle = params.mTitle;
        source.mShareUrl = params.mUrl;
        OperationModel model = new OperationModel(OperationModel.Type.H5, null);
        model.putShareInfo("", request, source);
        // Every KwaiOp value is allowed on the model, so which platforms appear is left to the
        // filter below, which reads this model.
        for (KwaiOp op : KwaiOp.values()) {
            model.allow(op);
        }
        // One operator is shared by every panel item; each share observable is created from it
        // when its item is clicked.
        KwaiOperator operator = new KwaiOperator(page, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);
        List<app.share3.ShareOperation> items = new ArrayList<>();
        for (ShareOperation operation : new PlatformOperations(false).filterOperations(model)) {
            Panel.OperationInfo info = new Panel.OperationInfo();
            // Both the id and the label are the operator's enum constant name, so the panel shows
            // that name as is.
            info.mId = operation.getOperator().name();
            info.mDisplayName = info.mId;
            // Set so the panel goes away once a platform is picked, leaving the share to run on
            // its own.
            info.mAutoHidePanelWhenClicked = true;
            items.add(new app.share3.ShareOperation() {
                @Override
                public void execute() {
                    // Only a clicked item answers the page: success when its share observable
                    // emits, code -1 with the error message when it fails. Closing the panel
                    // without a pick sends no answer.
                    operation.createShareObservable(operator).subscribe(shared -> callback.onSuccess(result()),
                            error -> callback.onError(ERROR_UNAVAILABLE, String.valueOf(error.getMessage())));
                }

                @Override
                public Map<String, String> getExtraInfo() {
                    return null;
                }

                @Override
                public Panel.OperationInfo getPanel() {
                    return info;
                }
            });
        }
        // All items go into a single section; the panel is shown on the page's fragment manager
        // with the tag "share".
        SharePanelFragment panel = new SharePanelFragment();
        panel.sections.add(new ShareSection(items));
        panel.show(page.getSupportFragmentManager(), "share");
    }

    /**
     * IM messaging, multi-choose and recommend stats answer code -1.
     */
    @Override
    public void sendIMMessage(GifshowActivity activity, IMMessageParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "im");
    }

    @Override
    public void multiChooseMessage(Activity activity, MultiChooseParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "im");
    }

    @Override
    public void recommendStat(BridgeContext bridgeContext, Activity activity, RecommendParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "recommend");
    }

    /** Hands the emit data on to the koi handlers, as the web bridge's social.dispatchKoiEmitData does. */
    @Override
    public void dispatchKoiEmitData(String data) {
        // The raw string is wrapped as a JSON object first: data "abc" goes on as the string
        // {"emitData":"abc"}.
        JsonObject params = new JsonObject();
        params.addProperty("emitData", data);
        WelviLioHandlerRegistry.dispatchKoiEmitData(params.toString());
    }

    /**
     * Follow and slide-entrance calls answer code -1.
     */
    @Override
    public void setFollowActivityId(Activity activity, FollowActivityParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "follow");
    }

    @Override
    public void didTapSlideEntrance(Activity activity, SlideEntranceParams params, BridgeCallback<Object> callback) {
        unavailable(callback, "slide");
    }

    /**
     * A new map on each call, so a caller such as FriendApiImpl can add keys (its "aliases")
     * without touching another answer; "result" is always the first key.
     */
    static Map<String, Object> result() {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", 1);
        return result;
    }

    /**
     * The message is the name plus " unavailable", for example "im" gives "im unavailable"; typed
     * callbacks cannot use this and call onError themselves.
     */
    static void unavailable(BridgeCallback<Object> callback, String what) {
        callback.onError(ERROR_UNAVAILABLE, what + " unavailable");
    }

    /** Hands a third-party login's end to the page: success, its error code, or error 0 on a cancel. */
    private static final class BridgeLoginCallback implements LoginCallback {
        private final BridgeCallback<Object> callback;

        BridgeLoginCallback(BridgeCallback<Object> callback) {
            this.callback = callback;
        }

        /**
         * No progress is shown for a bridge login, so the start and dismiss hooks do nothing.
         */
        @Override
        public void onRequestStart() {
        }

        @Override
        public void dismissProgress() {
        }

        @Override
        public void onSuccess(LoginResponse loginResponse) {
            // The login response is not passed on; the page gets only the plain result map.
            callback.onSuccess(result());
        }

        @Override
        public void onError(int errorCode) {
            // The handler's code is passed through unchanged, so the page may see codes other than
            // -1 and 0.
            callback.onError(errorCode, "login failed");
        }

        @Override
        public void onCancel() {
            // Same code 0 as a closed login page or country list.
            callback.onError(ERROR_CANCEL, "login cancelled");
        }
    }
}
