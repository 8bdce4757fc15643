/*
 * Implements ShareApi by forwarding each call to the MessagePlugin supplied by the plugin manager,
 * in one of three ways. Void calls hand a callback to one of IMPluginManager's subscribe methods
 * and return at once. Reactive calls take the load Single and flatMap into the plugin's own
 * stream. A few calls fetch the plugin from FactoryHolder and answer synchronously. Most methods
 * first ask PatchProxy: a result other than PatchProxyResult.class, or true from a void hook, is
 * used in place of the body. The single field, pluginClass, is set in the constructor and read by
 * the paths that load with an activity.
 */
package app.messagegroup.share;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.kwai.feature.api.social.message.delegate.fragment.MessageConversationLazyFragment;
import com.kwai.feature.api.social.message.imshare.model.ShareIMInfo;
import com.kwai.feature.api.social.message.model.IMShareTargetInfo;
import com.kwai.feature.api.social.message.model.ResultResponse;
import com.kwai.library.groot.slide.filter.SlideMediaType;
import com.kwai.library.groot.slide.fragment.GrootBaseFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.GarneVioData;
import com.velbeno.gifshow.entity.LinkInfo;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.share.OperationModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import response.ApiResponse;
import route.RouteDefinition;
import bridgecore.BridgeContext;
import callback.SendMessageCallback;
import chat.TietieChatParams;
import app.factory.FactoryHolder;
import im.plugin.IMPluginManager;
import im.plugin.ImPluginManager;
import im.plugin.PluginLog;
import listener.OnShareOperationListener;
import sharecallback.ShareDialogListener;
import listener.ShareOperationListener;
import messageapi.ShareApi;
import paging.loader.JalraTraParams;
import process.OnShareProcessListener;
import app.router.RouteResultListener;
import routerequest.RubasPageRequest;
import search.SearchResultListener;
import sharecallback.ShareCallback;
import shareparams.CardShareParams;
import shareparams.FileShareParams;
import shareparams.MediaShareParams;
import shareparams.ShareInfoType;
import sharing.ShareContent;
import slide.PhotoPageConfig;
import util.StringUtils;

public class MessagePluginImpl implements ShareApi {
    /**
     * Read by loadShareTarget, openShareTarget, sendGarneVio, sendChatShare, shareImage and
     * shareOperation. pluginSingle and runOnPlugin pass the MessagePlugin.class literal instead,
     * so they do not depend on this field.
     */
    public Class<MessagePlugin> pluginClass;

    public MessagePluginImpl() {
        // When the hook returns true the constructor ends here and pluginClass keeps its default
        // null, which the methods that read it would then pass on.
        if (PatchProxy.applyVoid(this, MessagePluginImpl.class, "1")) {
            return;
        }
        pluginClass = MessagePlugin.class;
    }

    /**
     * Common source for the reactive forwards. Each caller chains flatMap or flatMapObservable
     * onto this Single, so the plugin method runs only after the Single emits the plugin, and a
     * load error ends the chain without calling the plugin.
     */
    public final io.reactivex.Single<MessagePlugin> pluginSingle() {
        Object result = PatchProxy.apply(this, MessagePluginImpl.class, "2");
        // A hook result that is not PatchProxyResult.class is cast and returned in place of the
        // manager's Single; the same test opens most methods below.
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Single) result;
        }
        return IMPluginManager.loadPluginObservable(MessagePlugin.class);
    }

    /**
     * Fire-and-forget path for void calls. method goes to subscribePluginAsync with no activity or
     * business tag, and this returns without waiting, so the caller gets no sign here of whether
     * the plugin loaded.
     */
    public final void runOnPlugin(androidx.core.util.Consumer<MessagePlugin> method){
        if (PatchProxy.applyVoidOneRefs(method, this, MessagePluginImpl.class, "3")) {
            return;
        }
        IMPluginManager.subscribePluginAsync(MessagePlugin.class, method);
    }

    /**
     * Answered locally with no hook and no plugin load.
     */
    @Override
    public Class<? extends BaseFragment> getFragmentClass() {
        return MessageConversationLazyFragment.class;
    }

    @Override
    public void deleteMessage(com.kwai.imsdk.msg.KwaiMsg message) {
        if (PatchProxy.applyVoidOneRefs(message, this, MessagePluginImpl.class, "5")) {
            return;
        }
        // The lambda captures message and passes it on when the plugin arrives; nothing comes back
        // to the caller.
        runOnPlugin(messagePlugin -> messagePlugin.deleteMessage(message));
    }

    @Override
    public void resendMessage(int type, com.kwai.imsdk.msg.KwaiMsg message) {
        if (PatchProxy.applyVoidIntObject(MessagePluginImpl.class, "4", this, type, message)) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.resendMessage(type, message));
    }

    @Override
    public void updateMessageStatus(com.kwai.imsdk.msg.KwaiMsg message, int status) {
        if (PatchProxy.applyVoidObjectInt(MessagePluginImpl.class, "6", this, message, status)) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.updateMessageStatus(message, status));
    }

    /**
     * Always true from this class, whether or not the plugin is loaded; isEnabled below is the
     * check that asks the plugin.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @androidx.annotation.NonNull
    @Override
    public io.reactivex.Observable<Object> fetchShareTargets() {
        Object result = PatchProxy.apply(this, MessagePluginImpl.class, "27");
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Observable) result;
        }
        // flatMapObservable calls fetchShareTargets on the loaded plugin, and that Observable's
        // items become this method's items.
        return pluginSingle().flatMapObservable(MessageShareService::fetchShareTargets);
    }

    @Override
    public io.reactivex.Observable<Integer> fetchUnreadCount() {
        Object result = PatchProxy.apply(this, MessagePluginImpl.class, "26");
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Observable) result;
        }
        return pluginSingle().flatMapObservable(MessageShareService::fetchUnreadCount);
    }

    @Override
    public GrootBaseFragment getGrootFragment(int conversationType) {
        Object result = PatchProxy.applyInt(MessagePluginImpl.class, "34", this, conversationType);
        if (result != PatchProxyResult.class) {
            return (GrootBaseFragment) result;
        }
        // Synchronous: the plugin is taken from FactoryHolder and cast, with no loaded check or
        // log, unlike listShareInfos and resolveName.
        return ((MessagePlugin) FactoryHolder.get(-1970161698)).getGrootFragment(conversationType);
    }

    @Override
    public io.reactivex.Observable<ApiResponse<ResultResponse>> fetchGroupResult(String groupId, String source, long sourceType) {
        Object result = PatchProxy.applyObjectObjectLong(MessagePluginImpl.class, "24", this, groupId, source, sourceType);
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Observable) result;
        }
        // groupId, source and sourceType are captured and passed unchanged; the plugin's
        // Observable is returned as it is once the load emits.
        return pluginSingle().flatMapObservable(it -> it.fetchGroupResult(groupId,source,sourceType));
    }

    @Override
    public List<ShareIMInfo> listShareInfos(boolean listIncludeBizMinBot) {
        Object result = PatchProxy.applyBoolean(MessagePluginImpl.class, "23", this, listIncludeBizMinBot);
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        // An unloaded plugin only produces a log entry; the lookup below still goes ahead.
        if (!ImPluginManager.isImPluginLoaded()) {
            PluginLog.logPluginNotLoaded("MessagePlugin", "getShareConversations");
        }
        List<ShareIMInfo> infos = ((MessagePlugin) FactoryHolder.get(-1970161698)).listShareInfos(listIncludeBizMinBot);
        // A null list from the plugin becomes a new empty ArrayList, so callers can iterate
        // without a null check; a non-null list is returned as the same object.
        return infos == null ? new ArrayList<>() : infos;
    }

    @Override
    public String resolveName(int resultCode, String resultMessage) {
        Object result = PatchProxy.applyIntObject(MessagePluginImpl.class, "28", this, resultCode, resultMessage);
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // As in listShareInfos, the not-loaded case is only logged before the plugin is called
        // anyway.
        if (!ImPluginManager.isImPluginLoaded()) {
            PluginLog.logPluginNotLoaded("MessagePlugin", "getIMErrorMsg");
        }
        // The plugin's answer passes through StringUtils.emptyIfNull before it is returned.
        return StringUtils.emptyIfNull(((MessagePlugin) FactoryHolder.get(-1970161698)).resolveName(resultCode,resultMessage));
    }

    @Override
    public void dismissAll(int conversationType) {
        if (PatchProxy.applyVoidInt(MessagePluginImpl.class, "36", this, conversationType)) {
            return;
        }
        // conversationType is captured by the lambda; the dismiss happens whenever the async
        // subscription delivers the plugin.
        runOnPlugin(messagePlugin -> messagePlugin.dismissAll(conversationType));
    }

    @Override
    public boolean isEnabled() {
        Object result = PatchProxy.apply(this, MessagePluginImpl.class, "41");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // && short-circuits: when ImPluginManager reports the plugin unloaded, FactoryHolder is
        // never consulted and the answer is false. Only a loaded plugin's own isEnabled can make
        // this true.
        return ImPluginManager.isImPluginLoaded() && ((MessagePlugin) FactoryHolder.get(-1970161698)).isEnabled();
    }

    @Override
    public io.reactivex.Observable<Pair<Boolean, String>> checkGroupPermission(@androidx.annotation.NonNull String groupId) {
        Object result = PatchProxy.applyOneRefs(groupId, this, MessagePluginImpl.class, "30");
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Observable) result;
        }
        return pluginSingle().flatMapObservable(it -> it.checkGroupPermission(groupId));
    }

    @Override
    public io.reactivex.Observable<Boolean> checkGroupStatus(@androidx.annotation.NonNull String groupId) {
        Object result = PatchProxy.applyOneRefs(groupId, this, MessagePluginImpl.class, "38");
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Observable) result;
        }
        // Same load-then-flatMapObservable shape as checkGroupPermission; groupId is annotated
        // NonNull but not checked here.
        return pluginSingle().flatMapObservable(it -> it.checkGroupStatus(groupId));
    }

    @Override
    public JalraTraParams<?, QPhoto> createPhotoPager(@androidx.annotation.NonNull List photos, @androidx.annotation.NonNull PhotoPageConfig info, SlideMediaType mediaType) {
        Object result = PatchProxy.applyThreeRefs(photos, info, mediaType, this, MessagePluginImpl.class, "33");
        if (result != PatchProxyResult.class) {
            return (JalraTraParams) result;
        }
        // Synchronous, like getGrootFragment: the three arguments go straight to the FactoryHolder
        // instance with no loaded check.
        return ((MessagePlugin) FactoryHolder.get(-1970161698)).createPhotoPager(photos,info,mediaType);
    }

    @Override
    public io.reactivex.Single<Map<String, Object>> fetchGroupInfos(@androidx.annotation.NonNull List<String> groupIds) {
        Object result = PatchProxy.applyOneRefs(groupIds, this, MessagePluginImpl.class, "31");
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Single) result;
        }
        // Built with m rather than the o used by the fetch and check methods, and it returns
        // io.reactivex.Single rather than io.reactivex.Observable.
        return pluginSingle().flatMap(it -> it.fetchGroupInfos(groupIds));
    }

    @Override
    public io.reactivex.Single<Map<String, Object>> fetchGroupInfosWithFlag(@androidx.annotation.NonNull List<String> groupIds, boolean flag) {
        Object result = PatchProxy.applyObjectBoolean(MessagePluginImpl.class, "32", this, groupIds, flag);
        if (result != PatchProxyResult.class) {
            return (io.reactivex.Single) result;
        }
        // flatMap keeps the Single shape, so the caller gets exactly one Map from the plugin or
        // the load error.
        return pluginSingle().flatMap(it -> it.fetchGroupInfosWithFlag(groupIds,flag));
    }

    @Override
    public io.reactivex.Observable<Object> loadShareTarget(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull String type, @androidx.annotation.NonNull String extra, String text, int conversationType) {
        // isSupport is checked first so that the argument array, including the boxed
        // conversationType, is built only when the hook may apply.
        if (PatchProxy.isSupport(MessagePluginImpl.class)) {
            Object result = PatchProxy.apply(new Object[]{activity, type, extra, text, Integer.valueOf(conversationType)}, this, MessagePluginImpl.class, "25");
            if (result != PatchProxyResult.class) {
                return (io.reactivex.Observable) result;
            }
        }
        // Plugin manager's loader with its own patch hook; the mask 8 leaves its fourth argument at the default
        Class<IMPluginManager> managerClass = IMPluginManager.class;
        // Reads pluginClass rather than the MessagePlugin.class literal that pluginSingle uses.
        Class<MessagePlugin> clazz = this.pluginClass;
        Object loaded = PatchProxy.applyObjectObjectBoolean(managerClass, "10", null, activity, clazz, false);
        io.reactivex.Single<MessagePlugin> single;
        // A value other than PatchProxyResult.class from the manager's hook is used as the load
        // Single; otherwise loadPluginWithBiz builds it from activity, clazz and false.
        if (loaded != PatchProxyResult.class) {
            single = (io.reactivex.Single<MessagePlugin>) loaded;
        } else {
            single = IMPluginManager.loadPluginWithBiz(activity, clazz, false);
        }
        // All five arguments are captured and passed unchanged once the plugin emits; the plugin's
        // Observable becomes the result.
        return single.flatMapObservable(it -> it.loadShareTarget(activity, type, extra, text, conversationType));
    }

    @Override
    public PresenterV2 getPresenter() {
        // applyWithListener pairs with the onMethodExit call below, which shares the id "35".
        Object result = PatchProxy.applyWithListener(this, MessagePluginImpl.class, "35");
        if (result != PatchProxyResult.class) {
            return (PresenterV2) result;
        }
        PresenterV2 presenter = ((MessagePlugin) FactoryHolder.get(-1970161698)).getPresenter();
        // Reached only when the body runs; when the hook supplies a presenter, the method returns
        // before this line and onMethodExit is not called.
        PatchProxy.onMethodExit(MessagePluginImpl.class, "35");
        return presenter;
    }

    @Override
    public void fetchGroupStatus(@androidx.annotation.NonNull RubasPageRequest page, @androidx.annotation.NonNull RouteResultListener listener) {
        if (PatchProxy.applyVoidTwoRefs(page, listener, this, MessagePluginImpl.class, "37")) {
            return;
        }
        // Single.just(0) seeds a one-item chain, and FallbackSupplier, given this and page, maps
        // that item to the next Single. Results are observed on RouteDefinition.MAIN and go to
        // RequestRubasPageConsumer with page and listener, while errors go to
        // CancelOnErrorConsumer with listener. The subscription is not kept, so the request cannot
        // be disposed from here.
        io.reactivex.Single.just(0).flatMap(new FallbackSupplier(this, page)).observeOn(RouteDefinition.MAIN)
                .subscribe(new RequestRubasPageConsumer(page, listener), new CancelOnErrorConsumer(listener));
    }

    @Override
    public void openChatTarget(Activity context, String target, int type, String extras) {
        // isSupport guards the hook, and the int type is autoboxed into one of its object slots.
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(context, target, type, extras, this, MessagePluginImpl.class, "22")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.openChatTarget(context, target, type, extras));
    }

    @Override
    public void openShareTarget(@androidx.annotation.NonNull Activity context, int openChatType, String extras, int bizType) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(context, openChatType, extras, bizType, this, MessagePluginImpl.class, "40")) {
            return;
        }
        // Unlike runOnPlugin, this loads through subscribePluginWithBiz with the context, the tag
        // "OTHER" and true; both ints are captured by the lambda.
        IMPluginManager.subscribePluginWithBiz(context, pluginClass, it -> it.openShareTarget(context,openChatType,extras,bizType), true, "OTHER");
    }

    @Override
    public void openSearch(Context context, String source, String targetId, SearchResultListener resultListener) {
        // Unlike the isSupport-guarded hooks, this one is called on every invocation.
        if (PatchProxy.applyVoidFourRefs(context, source, targetId, resultListener, this, MessagePluginImpl.class, "42")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.openSearch(context,source,targetId,resultListener));
    }

    @Override
    public void showShareDialog(BridgeContext bridgeContext, GifshowActivity activity, TietieChatParams arguments, ShareDialogListener shareListener) {
        if (PatchProxy.applyVoidFourRefs(bridgeContext, activity, arguments, shareListener, this, MessagePluginImpl.class, "39")) {
            return;
        }
        // The four arguments, including the BridgeContext, are kept alive by the lambda until the
        // plugin arrives.
        runOnPlugin(messagePlugin -> messagePlugin.showShareDialog(bridgeContext,activity,arguments,shareListener));
    }

    @Override
    public io.reactivex.Observable<com.kwai.imsdk.msg.KwaiMsg> sendGarneVio(int conversationType, GifshowActivity activity, GarneVioData garneVioData, int type, int bizType, String garneVioText, String shareBizId) {
        if (PatchProxy.isSupport(MessagePluginImpl.class)) {
            Object result = PatchProxy.apply(new Object[]{Integer.valueOf(conversationType), activity, garneVioData, Integer.valueOf(type),
                    Integer.valueOf(bizType), garneVioText, shareBizId}, this, MessagePluginImpl.class, "8");
            if (result != PatchProxyResult.class) {
                return (io.reactivex.Observable) result;
            }
        }
        // Loads with the activity and pluginClass, then flatMapObservable turns the plugin's
        // KwaiMsg stream into this method's result.
        return IMPluginManager.loadPluginWithActivity(activity, pluginClass)
                .flatMapObservable(it -> it.sendGarneVio(conversationType,activity,garneVioData,type,bizType,garneVioText,shareBizId));
    }

    @Override
    public void sendChatShare(GifshowActivity activity, String name, int type, String extras, int operationType, ShareOperationListener shareOperationListener) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoid(new Object[]{activity, name, Integer.valueOf(type), extras,
                Integer.valueOf(operationType), shareOperationListener}, this, MessagePluginImpl.class, "29")) {
            return;
        }
        // A named ChatShareConsumer holds the six arguments instead of a lambda; the tag
        // "MESSAGE_CHAT" and true go to subscribePluginWithBiz.
        IMPluginManager.subscribePluginWithBiz(activity, pluginClass,
                new ChatShareConsumer(activity,name,type,extras,operationType,shareOperationListener),true,"MESSAGE_CHAT");
    }

    @Override
    public void shareImage(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull ShareContent openChatType, @androidx.annotation.NonNull ShareIMInfo shareIMInfo, OnShareOperationListener onShareOperationListener) {
        // When this hook returns true, the method returns before onMethodExit.
        if (PatchProxy.applyVoidFourRefsWithListener(activity, openChatType, shareIMInfo, onShareOperationListener, this, MessagePluginImpl.class, "9")) {
            return;
        }
        IMPluginManager.subscribePluginWithActivity(activity, pluginClass, it -> it.shareImage(activity,openChatType,shareIMInfo,onShareOperationListener));
        // On the path that runs the body, this is called as soon as subscribePluginWithActivity
        // returns, with the same id "9" as the entry hook.
        PatchProxy.onMethodExit(MessagePluginImpl.class, "9");
    }

    @Override
    public void shareMedia(int shareBusinessType,String mimeType, @androidx.annotation.NonNull MediaShareParams mediaParams, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(shareBusinessType, mimeType, mediaParams, sendMessageCallback, this, MessagePluginImpl.class, "18")) {
            return;
        }
        // The share calls from here on share one shape: a guarded hook, then runOnPlugin with
        // every argument captured unchanged.
        runOnPlugin(messagePlugin -> messagePlugin.shareMedia(shareBusinessType,mimeType,mediaParams,sendMessageCallback));
    }

    @Override
    public void shareFile(int shareBusinessType,String mimeType, @androidx.annotation.NonNull FileShareParams fileParams, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(shareBusinessType, mimeType, fileParams, sendMessageCallback, this, MessagePluginImpl.class, "17")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.shareFile(shareBusinessType,mimeType,fileParams,sendMessageCallback));
    }

    @Override
    public void shareTextWithType(int shareBusinessType, String type, String text, String extras, int role, SendMessageCallback sendMessageCallback) {
        // Boxing happens only inside the guard: shareBusinessType and role become Integer for the
        // hook array, but are passed as plain ints to the plugin.
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(shareBusinessType), type, text, extras,
                Integer.valueOf(role), sendMessageCallback}, this, MessagePluginImpl.class, "21")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.shareTextWithType(shareBusinessType,type,text,extras,role,sendMessageCallback));
    }

    @Override
    public void shareTextWithExtra(int shareBusinessType, String type, String extra, String text, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class)
                && PatchProxy.applyVoid(new Object[]{Integer.valueOf(shareBusinessType), type, extra, text, sendMessageCallback}, this, MessagePluginImpl.class, "20")) {
            return;
        }
        // The parameter order differs from shareTextWithType (extra before text), and the lambda
        // keeps this order when it calls the plugin.
        runOnPlugin(messagePlugin -> messagePlugin.shareTextWithExtra(shareBusinessType,type,extra,text,sendMessageCallback));

    }

    @Override
    public void sendTextMessage(int shareBusinessType, String hint, String text, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(shareBusinessType, hint, text, sendMessageCallback, this, MessagePluginImpl.class, "12")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.sendTextMessage(shareBusinessType,hint,text,sendMessageCallback));

    }

    @Override
    public void shareCard(int shareBusinessType, String cardId, CardShareParams cardParams, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(shareBusinessType, cardId, cardParams, sendMessageCallback, this, MessagePluginImpl.class, "16")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.shareCard(shareBusinessType,cardId,cardParams,sendMessageCallback));
    }

    @Override
    public void shareToGroups(int shareBusinessType, String hint, List<IMShareTargetInfo> shareToGroupsTarget, ShareContent garneVioContent, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class)
                && PatchProxy.applyVoid(new Object[]{Integer.valueOf(shareBusinessType), hint, shareToGroupsTarget, garneVioContent, sendMessageCallback}, this, MessagePluginImpl.class, "10")) {
            return;
        }
        // The target list is captured by reference, so changes the caller makes before the plugin
        // arrives are seen by the plugin.
        runOnPlugin(messagePlugin -> messagePlugin.shareToGroups(shareBusinessType,hint,shareToGroupsTarget,garneVioContent,sendMessageCallback));
    }

    @Override
    public void shareLinkToTarget(int shareBusinessType, String targetId, LinkInfo linkInfo, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(shareBusinessType, targetId, linkInfo, sendMessageCallback, this, MessagePluginImpl.class, "14")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.shareLinkToTarget(shareBusinessType,targetId,linkInfo,sendMessageCallback));
    }

    @Override
    public void shareInfos(List<ShareIMInfo> infos, String source, ShareInfoType shareType, SendMessageCallback sendMessageCallback) {
        // Unlike its isSupport-guarded neighbours, this hook is called on every invocation.
        if (PatchProxy.applyVoidFourRefs(infos, source, shareType, sendMessageCallback, this, MessagePluginImpl.class, "11")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.shareInfos(infos,source,shareType,sendMessageCallback));
    }

    @Override
    public void shareLinkWithCount(int shareBusinessType, String hint, LinkInfo linkInfo, int count, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(shareBusinessType), hint, linkInfo,
                Integer.valueOf(count), sendMessageCallback}, this, MessagePluginImpl.class, "15")) {
            return;
        }
        // count is boxed only for the hook array and reaches the plugin as an int.
        runOnPlugin(messagePlugin -> messagePlugin.shareLinkWithCount(shareBusinessType,hint,linkInfo,count,sendMessageCallback));

    }

    @Override
    public void shareTextToTarget(int shareBusinessType, String targetId, String text, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoidFourRefs(shareBusinessType, targetId, text, sendMessageCallback, this, MessagePluginImpl.class, "19")) {
            return;
        }
        runOnPlugin(messagePlugin -> messagePlugin.shareTextToTarget(shareBusinessType,targetId,text,sendMessageCallback));
    }

    @Override
    public void shareLinkToChat(int shareBusinessType, String garneVioText, String url, int type, SendMessageCallback sendMessageCallback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(shareBusinessType), garneVioText, url,
                Integer.valueOf(type), sendMessageCallback}, this, MessagePluginImpl.class, "13")) {
            return;
        }
        // url and type are captured by the lambda and passed to the plugin in the same order they
        // arrive.
        runOnPlugin(messagePlugin -> messagePlugin.shareLinkToChat(shareBusinessType,garneVioText,url,type,sendMessageCallback));
    }

    @Override
    public void shareOperation(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull ShareContent shareContent, @androidx.annotation.NonNull OperationModel operation, @androidx.annotation.NonNull ShareIMInfo shareToGroups, int shareFrom, OnShareOperationListener onShareOperationListener) {
        // isSupport2 also takes the hook id "7", unlike the isSupport checks elsewhere that pass
        // only the class.
        if (PatchProxy.isSupport2(MessagePluginImpl.class, "7") && PatchProxy.applyVoid(new Object[]{activity, shareContent, operation, shareToGroups,
                Integer.valueOf(shareFrom), onShareOperationListener}, this, MessagePluginImpl.class, "7")) {
            return;
        }
        // A named ShareOperationConsumer carries the six arguments; onMethodExit below runs once
        // this subscribe call returns.
        IMPluginManager.subscribePluginWithActivity(activity, pluginClass,
                new ShareOperationConsumer(activity,shareContent,operation,shareToGroups,shareFrom,onShareOperationListener));
        PatchProxy.onMethodExit(MessagePluginImpl.class, "7");
    }

    @Override
    @Deprecated
    public void shareMessage(String address, String text, int shareBusinessType, String shareBizId, int conversationType, OnShareProcessListener onShareProcessListener) {
        // No patch hook at all: the call goes straight to runOnPlugin, and the deprecation
        // annotation is its only difference from the other share calls.
        runOnPlugin(messagePlugin -> messagePlugin.shareMessage(address,text,shareBusinessType,shareBizId,conversationType,onShareProcessListener));
    }

    @Override
    public void sendShareRequest(String targetId, int shareBusinessType, int type, int subType, ShareCallback callback) {
        if (PatchProxy.isSupport(MessagePluginImpl.class) && PatchProxy.applyVoid(new Object[]{targetId, Integer.valueOf(shareBusinessType),
                Integer.valueOf(type), Integer.valueOf(subType), callback}, this, MessagePluginImpl.class, "43")) {
            return;
        }
        // Five arguments are captured, and callback is the only way the caller learns the outcome.
        runOnPlugin(messagePlugin -> messagePlugin.sendShareRequest(targetId,shareBusinessType,type,subType,callback));
    }
}
