/*
 * Lists the calls the share and chat code makes on the IM plugin: message upkeep (delete, resend,
 * status), lookups that answer through RxJava streams (targets, unread count, group results and
 * infos), pages and UI (fragments, presenters, dialogs, search, chat openers) and sends of text,
 * links, media, files, cards and messages. The send methods return nothing and report back through
 * a callback or listener passed in. Most of them take shareBusinessType first and a
 * SendMessageCallback last.
 */
package messageapi;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import com.kwai.feature.api.social.message.imshare.model.ShareIMInfo;
import com.kwai.feature.api.social.message.model.IMShareTargetInfo;
import com.kwai.feature.api.social.message.model.ResultResponse;
import com.kwai.library.groot.slide.filter.SlideMediaType;
import com.kwai.library.groot.slide.fragment.GrootBaseFragment;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.GarneVioData;
import com.velbeno.gifshow.entity.LinkInfo;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.share.OperationModel;
import java.util.List;
import java.util.Map;
import response.ApiResponse;
import bridgecore.BridgeContext;
import callback.SendMessageCallback;
import chat.TietieChatParams;
import listener.OnShareOperationListener;
import sharecallback.ShareDialogListener;
import listener.ShareOperationListener;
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

/**
 * What the share and chat code asks of the IM plugin. app.messagegroup.share.MessagePluginImpl
 * serves it by loading the plugin (MessagePlugin) and handing each call on.
 */
public interface ShareApi {
    /**
     * The result is a class bounded by BaseFragment rather than an instance, so whatever it names
     * can be created and used as a BaseFragment.
     */
    Class<? extends BaseFragment> getFragmentClass();

    /**
     * These three take the IM SDK's KwaiMsg object itself, so callers need the whole message, not
     * an id.
     */
    void deleteMessage(com.kwai.imsdk.msg.KwaiMsg message);

    void resendMessage(int type, com.kwai.imsdk.msg.KwaiMsg message);

    void updateMessageStatus(com.kwai.imsdk.msg.KwaiMsg message, int status);

    /**
     * Answered at once as a plain boolean, with no stream; isEnabled below is a separate check.
     */
    boolean isAvailable();

    /**
     * Items are typed Object, so subscribers must cast what they receive.
     */
    io.reactivex.Observable<Object> fetchShareTargets();

    io.reactivex.Observable<Integer> fetchUnreadCount();

    GrootBaseFragment getGrootFragment(int conversationType);

    /**
     * Results arrive wrapped in ApiResponse, so callers read the server's envelope around
     * ResultResponse, not the bare payload.
     */
    io.reactivex.Observable<ApiResponse<ResultResponse>> fetchGroupResult(String groupId, String source, long sourceType);

    List<ShareIMInfo> listShareInfos(boolean listIncludeBizMinBot);

    String resolveName(int resultCode, String resultMessage);

    void dismissAll(int conversationType);

    boolean isEnabled();

    io.reactivex.Observable<Pair<Boolean, String>> checkGroupPermission(@androidx.annotation.NonNull String groupId);

    io.reactivex.Observable<Boolean> checkGroupStatus(@androidx.annotation.NonNull String groupId);

    /**
     * The raw List puts no element type on photos, while the returned params are typed to QPhoto.
     */
    JalraTraParams<?, QPhoto> createPhotoPager(@androidx.annotation.NonNull List photos, @androidx.annotation.NonNull PhotoPageConfig info, SlideMediaType mediaType);

    /**
     * A Single answers the whole id list with one map or one error, not with one emission per
     * group; the WithFlag variant also passes a boolean through.
     */
    io.reactivex.Single<Map<String, Object>> fetchGroupInfos(@androidx.annotation.NonNull List<String> groupIds);

    io.reactivex.Single<Map<String, Object>> fetchGroupInfosWithFlag(@androidx.annotation.NonNull List<String> groupIds, boolean flag);

    io.reactivex.Observable<Object> loadShareTarget(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull String type, @androidx.annotation.NonNull String extra, String text, int conversationType);

    PresenterV2 getPresenter();

    void fetchGroupStatus(@androidx.annotation.NonNull RubasPageRequest page, @androidx.annotation.NonNull RouteResultListener listener);

    void openChatTarget(Activity context, String target, int type, String extras);

    void openShareTarget(@androidx.annotation.NonNull Activity context, int openChatType, String extras, int bizType);

    void openSearch(Context context, String source, String targetId, SearchResultListener resultListener);

    void showShareDialog(BridgeContext bridgeContext, GifshowActivity activity, TietieChatParams arguments, ShareDialogListener shareListener);

    /**
     * Sent messages come back as KwaiMsg items on the returned Observable.
     */
    io.reactivex.Observable<com.kwai.imsdk.msg.KwaiMsg> sendGarneVio(int conversationType, GifshowActivity activity, GarneVioData garneVioData, int type, int bizType, String garneVioText, String shareBizId);

    void sendChatShare(GifshowActivity activity, String name, int type, String extras, int operationType, ShareOperationListener shareOperationListener);

    void shareImage(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull ShareContent openChatType, @androidx.annotation.NonNull ShareIMInfo shareIMInfo, OnShareOperationListener onShareOperationListener);

    void shareMedia(int shareBusinessType,String mimeType, @androidx.annotation.NonNull MediaShareParams mediaParams, SendMessageCallback sendMessageCallback);

    void shareFile(int shareBusinessType,String mimeType, @androidx.annotation.NonNull FileShareParams fileParams, SendMessageCallback sendMessageCallback);

    void shareTextWithType(int shareBusinessType, String type, String text, String extras, int role, SendMessageCallback sendMessageCallback);

    void shareTextWithExtra(int shareBusinessType, String type, String extra, String text, SendMessageCallback sendMessageCallback);

    void sendTextMessage(int shareBusinessType, String hint, String text, SendMessageCallback sendMessageCallback);

    void shareCard(int shareBusinessType, String cardId, CardShareParams cardParams, SendMessageCallback sendMessageCallback);

    /**
     * Sends to a list of targets in one call, with one callback for the whole call.
     */
    void shareToGroups(int shareBusinessType, String hint, List<IMShareTargetInfo> shareToGroupsTarget, ShareContent garneVioContent, SendMessageCallback sendMessageCallback);

    void shareLinkToTarget(int shareBusinessType, String targetId, LinkInfo linkInfo, SendMessageCallback sendMessageCallback);

    /**
     * Among the methods taking a SendMessageCallback, the only one that does not start with
     * shareBusinessType; ShareInfoType names the kind of share.
     */
    void shareInfos(List<ShareIMInfo> infos, String source, ShareInfoType shareType, SendMessageCallback sendMessageCallback);

    void shareLinkWithCount(int shareBusinessType, String hint, LinkInfo linkInfo, int count, SendMessageCallback sendMessageCallback);

    void shareTextToTarget(int shareBusinessType, String targetId, String text, SendMessageCallback sendMessageCallback);

    void shareLinkToChat(int shareBusinessType, String garneVioText, String url, int type, SendMessageCallback sendMessageCallback);

    void shareOperation(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull ShareContent shareContent, @androidx.annotation.NonNull OperationModel operation, @androidx.annotation.NonNull ShareIMInfo shareToGroups, int shareFrom, OnShareOperationListener onShareOperationListener);

    void shareMessage(String address, String text, int shareBusinessType, String shareBizId, int conversationType, OnShareProcessListener onShareProcessListener);

    /**
     * Reports through a ShareCallback from the sharecallback package and takes two separate int
     * codes, type and subType.
     */
    void sendShareRequest(String targetId, int shareBusinessType, int type, int subType, ShareCallback callback);
}
