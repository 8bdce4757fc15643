/*
 * Declares the message-sharing operations: sending text, cards, links, media, shared items and
 * info lists to a conversation, group and target queries returned as Observable or Single, and
 * methods that take an Activity or return fragment and presenter types, with readiness inherited
 * from Readiness. Most send methods pair an int entryId with a conversation id and a KdsLogger and
 * return void.
 */
package app.messagegroup.share;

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

import response.ApiResponse;
import app.factory.Readiness;
import bridgecore.BridgeContext;
import chat.TietieChatParams;
import logging.KdsLogger;
import message.LegacyMessageListener;
import routerequest.RubasPageRequest;
import paging.loader.JalraTraParams;
import app.router.RouteResultListener;
import search.SearchTargetCallback;
import sharecallback.GroupShareCallback;
import sharecallback.ShareDialogListener;
import sharecallback.ShareResultListener;
import sharecontent.ShareCard;
import sharecontent.ShareMedia;
import sharecontent.ShareMessageBuilder;
import sharecontent.SharedItem;
import slide.SlideContext;
import social.SocialResultCallback;
import status.MessageStatusCallback;

import java.util.List;
import java.util.Map;

public interface MessageShareService extends Readiness {

    void dismissAll(int entryId);

    void shareTextToTarget(int entryId, String conversationId, String text,
                           KdsLogger logger);

    /**
     * Takes the message object itself together with an int priority, not an entry id and a
     * conversation id.
     */
    void resendMessage(int priority, com.kwai.imsdk.msg.KwaiMsg messageElement);

    void shareToTargets(int entryId, String conversationId, List<IMShareTargetInfo> targets,
                        SocialResultCallback socialResultCallback, KdsLogger logger);

    @Deprecated
    void sendLegacyMessage(String targetId, String title, int type,
                           String content, int entryId, LegacyMessageListener listener);

    void shareCardToTarget(int entryId, String conversationId, String title, String extra, KdsLogger logger);

    void sendSharedItem(int entryId, String conversationId, @androidx.annotation.NonNull SharedItem sharedItem, KdsLogger logger);

    void shareMediaToTarget(int entryId, String conversationId, @androidx.annotation.NonNull ShareMedia media, KdsLogger logger);

    void sendTextMessage(int entryId, String conversationId, String text, KdsLogger logger);

    void openShareTarget(@androidx.annotation.NonNull Activity activity, int mode, String entryName, int shareType);

    void shareLinkToTarget(int entryId, String conversationId, LinkInfo linkInfo, KdsLogger logger);

    void shareLinkWithCount(int entryId, String conversationId, LinkInfo linkInfo, int count, KdsLogger logger);

    /**
     * ShareInfosToTargetInvoker passes these four arguments unchanged to
     * MessagePlugin.shareInfosToTarget and keeps the list as a raw List.
     */
    void shareInfosToTarget(List<ShareIMInfo> infos, String conversationId, ShareMessageBuilder messageBuilder, KdsLogger logger);

    JalraTraParams<?, QPhoto> createJalraTraParams(@androidx.annotation.NonNull List list, @androidx.annotation.NonNull SlideContext position, SlideMediaType type);

    @androidx.annotation.NonNull
    io.reactivex.Observable<Object> fetchShareTargets();

    void shareToGroup(GifshowActivity activity, String groupKey, int entryId, String target, int index, GroupShareCallback callback);

    void updateMessageStatus(com.kwai.imsdk.msg.KwaiMsg message, int status);

    /**
     * SendMessageWithStatusInvoker passes text, index, count, type and callback to
     * MessagePlugin.sendMessageWithStatus in this order.
     */
    void sendMessageWithStatus(String text, int index, int count, int type, MessageStatusCallback callback);

    void sendShareMessage(int entryId, String conversationId, String content, int index, KdsLogger logger);

    io.reactivex.Observable<Integer> fetchUnreadCount();

    void deleteMessage(com.kwai.imsdk.msg.KwaiMsg message);

    void showShareTarget(Activity activity, String key, int index, String target);

    io.reactivex.Single<Map<String, Object>> fetchGroupInfos(@androidx.annotation.NonNull List<String> groupIds);

    void shareIMInfo(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull SocialResultCallback callback,
                     @androidx.annotation.NonNull ShareIMInfo imInfo, ShareResultListener listener);

    void showShareDialog(BridgeContext context, GifshowActivity activity, TietieChatParams params, ShareDialogListener listener);

    Class<? extends BaseFragment> getFragmentClass();

    /**
     * SendCardMessageConsumer passes these four arguments to MessagePlugin.sendCardMessage.
     */
    void sendCardMessage(int entryId, String conversationId, ShareCard card, KdsLogger logger);

    boolean isEnabled();

    PresenterV2 getPresenter();

    GrootBaseFragment getGrootFragment(int entryId);

    void showSearchTarget(Context context, String rawPhoto, String photoId,
                          SearchTargetCallback callback);

    void requestRubasPage(@androidx.annotation.NonNull RubasPageRequest request, @androidx.annotation.NonNull RouteResultListener listener);

    void shareOperation(@androidx.annotation.NonNull GifshowActivity activity,
                        @androidx.annotation.NonNull SocialResultCallback callback,
                        @androidx.annotation.NonNull OperationModel model,
                        @androidx.annotation.NonNull ShareIMInfo imInfo,
                        int entryId,
                        ShareResultListener listener);

    /**
     * SendShareDataInvoker passes all seven arguments to MessagePlugin.sendShareData and returns
     * its Observable of message objects.
     */
    io.reactivex.Observable<com.kwai.imsdk.msg.KwaiMsg> sendShareData(int entryId,
                                                  GifshowActivity activity,
                                                  GarneVioData data,
                                                  int mediaType,
                                                  int source,
                                                  String referUrl,
                                                  String tag);

    io.reactivex.Observable<Boolean> checkGroupStatus(@androidx.annotation.NonNull String conversationId);

    List<ShareIMInfo> listShareInfos(boolean needForward);

    io.reactivex.Single<Map<String, Object>> fetchGroupInfosWithFlag(
            @androidx.annotation.NonNull List<String> groupIds, boolean flag);

    /**
     * Takes a conversation id, a request id and a long timestamp, and returns the ResultResponse
     * wrapped in an ApiResponse.
     */
    io.reactivex.Observable<ApiResponse<ResultResponse>> fetchGroupResult(String conversationId, String requestId, long timestamp);

    String resolveName(int entryId, String key);

    io.reactivex.Observable<Object> prepareShare(@androidx.annotation.NonNull Activity activity,
                                 @androidx.annotation.NonNull String targetId,
                                 @androidx.annotation.NonNull String callerId,
                                 String clientUid,
                                 int index);

    /**
     * Each emission pairs a Boolean with a String; CheckGroupPermissionInvoker gets it from
     * MessagePlugin.checkGroupPermission for the same conversation id.
     */
    io.reactivex.Observable<Pair<Boolean, String>> checkGroupPermission(@androidx.annotation.NonNull String conversationId);

    void sendMessageToTarget(int entryId, String conversationId, String text, String extra,
                             int index, KdsLogger logger);
}
