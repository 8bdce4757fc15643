/*
 * Most Observable methods complete without an item; fetchUnreadCount alone emits one value, 0, and
 * then completes. The group-info Singles succeed with a new empty map, and listShareInfos gives a
 * new empty list. The pager builders, getGrootFragment and getPresenter return null. The void
 * send, share and open methods ignore every argument, including the callbacks and listeners they
 * are given, which are never invoked.
 */
package implugin;

/**
 * Stand-in for the IM plugin's share and chat service (the plugin is downloaded at run time and
 * no registry serves it). It has no IM server and no conversations: fetches give nothing (no
 * unread messages, no share targets, no groups), sends and pages do nothing.
 */
public class MessagePluginStandIn implements app.messagegroup.share.MessagePlugin {
    @Override
    public io.reactivex.Observable<android.util.Pair<java.lang.Boolean, java.lang.String>> checkGroupPermission(java.lang.String conversationId) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> checkGroupStatus(java.lang.String conversationId) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public paging.loader.JalraTraParams<?, com.velbeno.gifshow.entity.QPhoto> createJalraTraParams(java.util.List list, slide.SlideContext position, com.kwai.library.groot.slide.filter.SlideMediaType type) {
        // Returns null for any list, position and media type, so a caller that pages through the
        // result must check for null first.
        return null;
    }

    @Override
    public paging.loader.JalraTraParams<?, com.velbeno.gifshow.entity.QPhoto> createPhotoPager(java.util.List photos, slide.PhotoPageConfig info, com.kwai.library.groot.slide.filter.SlideMediaType mediaType) {
        return null;
    }

    @Override
    public void deleteMessage(com.kwai.imsdk.msg.KwaiMsg message) {
    }

    @Override
    public void dismissAll(int entryId) {
    }

    @Override
    public io.reactivex.Single<java.util.Map<java.lang.String, java.lang.Object>> fetchGroupInfosWithFlag(java.util.List<java.lang.String> groupIds, boolean flag) {
        return io.reactivex.Single.just(new java.util.HashMap<>());
    }

    @Override
    public io.reactivex.Single<java.util.Map<java.lang.String, java.lang.Object>> fetchGroupInfos(java.util.List<java.lang.String> groupIds) {
        return io.reactivex.Single.just(new java.util.HashMap<>());
    }

    @Override
    public io.reactivex.Observable<response.ApiResponse<com.kwai.feature.api.social.message.model.ResultResponse>> fetchGroupResult(java.lang.String conversationId, java.lang.String requestId, long timestamp) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void fetchGroupStatus(routerequest.RubasPageRequest page, app.router.RouteResultListener listener) {
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> fetchShareTargets() {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Integer> fetchUnreadCount() {
        return io.reactivex.Observable.just(0);
    }

    @Override
    public java.lang.Class<? extends com.velbeno.gifshow.recycler.fragment.BaseFragment> getFragmentClass() {
        return com.kwai.feature.api.social.message.delegate.fragment.MessageConversationLazyFragment.class;
    }

    @Override
    public com.kwai.library.groot.slide.fragment.GrootBaseFragment getGrootFragment(int entryId) {
        return null;
    }

    @Override
    public com.smile.gifmaker.mvps.presenter.PresenterV2 getPresenter() {
        return null;
    }

    /**
     * This check and isEnabled and isReady below all report true, so callers that gate on them go
     * on to call the methods here.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public java.util.List<com.kwai.feature.api.social.message.imshare.model.ShareIMInfo> listShareInfos(boolean needForward) {
        return new java.util.ArrayList<>();
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> loadShareTarget(android.app.Activity activity, java.lang.String type, java.lang.String extra, java.lang.String text, int conversationType) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void openChatTarget(android.app.Activity context, java.lang.String target, int type, java.lang.String extras) {
    }

    @Override
    public void openSearch(android.content.Context context, java.lang.String source, java.lang.String targetId, search.SearchResultListener resultListener) {
    }

    @Override
    public void openShareTarget(android.app.Activity activity, int mode, java.lang.String entryName, int shareType) {
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> prepareShare(android.app.Activity activity, java.lang.String targetId, java.lang.String callerId, java.lang.String clientUid, int index) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void requestRubasPage(routerequest.RubasPageRequest request, app.router.RouteResultListener listener) {
    }

    @Override
    public void resendMessage(int priority, com.kwai.imsdk.msg.KwaiMsg messageElement) {
    }

    @Override
    public java.lang.String resolveName(int entryId, java.lang.String key) {
        return "";
    }

    @Override
    public void sendCardMessage(int entryId, java.lang.String conversationId, sharecontent.ShareCard card, logging.KdsLogger logger) {
    }

    @Override
    public void sendChatShare(com.velbeno.gifshow.activity.GifshowActivity activity, java.lang.String name, int type, java.lang.String extras, int operationType, listener.ShareOperationListener shareOperationListener) {
    }

    @Override
    public io.reactivex.Observable<com.kwai.imsdk.msg.KwaiMsg> sendGarneVio(int conversationType, com.velbeno.gifshow.activity.GifshowActivity activity, com.velbeno.gifshow.entity.GarneVioData garneVioData, int type, int bizType, java.lang.String garneVioText, java.lang.String shareBizId) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void sendLegacyMessage(java.lang.String targetId, java.lang.String title, int type, java.lang.String content, int entryId, message.LegacyMessageListener listener) {
    }

    @Override
    public void sendMessageToTarget(int entryId, java.lang.String conversationId, java.lang.String text, java.lang.String extra, int index, logging.KdsLogger logger) {
    }

    @Override
    public void sendMessageWithStatus(java.lang.String text, int index, int count, int type, status.MessageStatusCallback callback) {
    }

    @Override
    public io.reactivex.Observable<com.kwai.imsdk.msg.KwaiMsg> sendShareData(int entryId, com.velbeno.gifshow.activity.GifshowActivity activity, com.velbeno.gifshow.entity.GarneVioData data, int mediaType, int source, java.lang.String referUrl, java.lang.String tag) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void sendShareMessage(int entryId, java.lang.String conversationId, java.lang.String content, int index, logging.KdsLogger logger) {
    }

    @Override
    public void sendShareRequest(java.lang.String targetId, int shareBusinessType, int type, int subType, sharecallback.ShareCallback callback) {
    }

    @Override
    public void sendSharedItem(int entryId, java.lang.String conversationId, sharecontent.SharedItem sharedItem, logging.KdsLogger logger) {
    }

    @Override
    public void sendTextMessage(int shareBusinessType, java.lang.String hint, java.lang.String text, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void sendTextMessage(int entryId, java.lang.String conversationId, java.lang.String text, logging.KdsLogger logger) {
    }

    @Override
    public void shareCardToTarget(int entryId, java.lang.String conversationId, java.lang.String title, java.lang.String extra, logging.KdsLogger logger) {
    }

    @Override
    public void shareCard(int shareBusinessType, java.lang.String cardId, shareparams.CardShareParams cardParams, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareFile(int shareBusinessType, java.lang.String mimeType, shareparams.FileShareParams fileParams, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareIMInfo(com.velbeno.gifshow.activity.GifshowActivity activity, social.SocialResultCallback callback, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo imInfo, sharecallback.ShareResultListener listener) {
    }

    @Override
    public void shareImage(com.velbeno.gifshow.activity.GifshowActivity activity, sharing.ShareContent openChatType, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo shareIMInfo, listener.OnShareOperationListener onShareOperationListener) {
    }

    @Override
    public void shareInfosToTarget(java.util.List<com.kwai.feature.api.social.message.imshare.model.ShareIMInfo> infos, java.lang.String conversationId, sharecontent.ShareMessageBuilder messageBuilder, logging.KdsLogger logger) {
    }

    @Override
    public void shareInfos(java.util.List<com.kwai.feature.api.social.message.imshare.model.ShareIMInfo> infos, java.lang.String source, shareparams.ShareInfoType shareType, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareLinkToChat(int shareBusinessType, java.lang.String garneVioText, java.lang.String url, int type, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareLinkToTarget(int shareBusinessType, java.lang.String targetId, com.velbeno.gifshow.entity.LinkInfo linkInfo, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareLinkToTarget(int entryId, java.lang.String conversationId, com.velbeno.gifshow.entity.LinkInfo linkInfo, logging.KdsLogger logger) {
    }

    @Override
    public void shareLinkWithCount(int shareBusinessType, java.lang.String hint, com.velbeno.gifshow.entity.LinkInfo linkInfo, int count, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareLinkWithCount(int entryId, java.lang.String conversationId, com.velbeno.gifshow.entity.LinkInfo linkInfo, int count, logging.KdsLogger logger) {
    }

    @Override
    public void shareMediaToTarget(int entryId, java.lang.String conversationId, sharecontent.ShareMedia media, logging.KdsLogger logger) {
    }

    @Override
    public void shareMedia(int shareBusinessType, java.lang.String mimeType, shareparams.MediaShareParams mediaParams, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareMessage(java.lang.String address, java.lang.String text, int shareBusinessType, java.lang.String shareBizId, int conversationType, process.OnShareProcessListener onShareProcessListener) {
    }

    @Override
    public void shareOperation(com.velbeno.gifshow.activity.GifshowActivity activity, sharing.ShareContent shareContent, com.velbeno.gifshow.share.OperationModel operation, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo shareToGroups, int shareFrom, listener.OnShareOperationListener onShareOperationListener) {
    }

    @Override
    public void shareOperation(com.velbeno.gifshow.activity.GifshowActivity activity, social.SocialResultCallback callback, com.velbeno.gifshow.share.OperationModel model, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo imInfo, int entryId, sharecallback.ShareResultListener listener) {
    }

    @Override
    public void shareTextToTarget(int shareBusinessType, java.lang.String targetId, java.lang.String text, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareTextToTarget(int entryId, java.lang.String conversationId, java.lang.String text, logging.KdsLogger logger) {
    }

    @Override
    public void shareTextWithExtra(int shareBusinessType, java.lang.String type, java.lang.String extra, java.lang.String text, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareTextWithType(int shareBusinessType, java.lang.String type, java.lang.String text, java.lang.String extras, int role, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareToGroup(com.velbeno.gifshow.activity.GifshowActivity activity, java.lang.String groupKey, int entryId, java.lang.String target, int index, sharecallback.GroupShareCallback callback) {
    }

    @Override
    public void shareToGroups(int shareBusinessType, java.lang.String hint, java.util.List<com.kwai.feature.api.social.message.model.IMShareTargetInfo> shareToGroupsTarget, sharing.ShareContent garneVioContent, callback.SendMessageCallback sendMessageCallback) {
    }

    @Override
    public void shareToTargets(int entryId, java.lang.String conversationId, java.util.List<com.kwai.feature.api.social.message.model.IMShareTargetInfo> targets, social.SocialResultCallback socialResultCallback, logging.KdsLogger logger) {
    }

    @Override
    public void showSearchTarget(android.content.Context context, java.lang.String rawPhoto, java.lang.String photoId, search.SearchTargetCallback callback) {
    }

    @Override
    public void showShareDialog(bridgecore.BridgeContext context, com.velbeno.gifshow.activity.GifshowActivity activity, chat.TietieChatParams params, sharecallback.ShareDialogListener listener) {
    }

    @Override
    public void showShareTarget(android.app.Activity activity, java.lang.String key, int index, java.lang.String target) {
    }

    @Override
    public void updateMessageStatus(com.kwai.imsdk.msg.KwaiMsg message, int status) {
    }
}
