package implugin;

/**
 * Stand-in for the IM plugin's share and chat service (the plugin is downloaded at run time and
 * no registry serves it). It has no IM server and no conversations: fetches give nothing (no
 * unread messages, no share targets, no groups), sends and pages do nothing.
 */
public class MessagePluginStandIn implements app.messagegroup.share.MessagePlugin {
    @Override
    public io.reactivex.Observable<android.util.Pair<java.lang.Boolean, java.lang.String>> checkGroupPermission(java.lang.String a0) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> checkGroupStatus(java.lang.String a0) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public paging.loader.JalraTraParams<?, com.velbeno.gifshow.entity.QPhoto> createJalraTraParams(java.util.List a0, slide.SlideContext a1, com.kwai.library.groot.slide.filter.SlideMediaType a2) {
        return null;
    }

    @Override
    public paging.loader.JalraTraParams<?, com.velbeno.gifshow.entity.QPhoto> createPhotoPager(java.util.List a0, slide.PhotoPageConfig a1, com.kwai.library.groot.slide.filter.SlideMediaType a2) {
        return null;
    }

    @Override
    public void deleteMessage(com.kwai.imsdk.msg.KwaiMsg a0) {
    }

    @Override
    public void dismissAll(int a0) {
    }

    @Override
    public io.reactivex.Single<java.util.Map<java.lang.String, java.lang.Object>> fetchGroupInfosWithFlag(java.util.List<java.lang.String> a0, boolean a1) {
        return io.reactivex.Single.just(new java.util.HashMap<>());
    }

    @Override
    public io.reactivex.Single<java.util.Map<java.lang.String, java.lang.Object>> fetchGroupInfos(java.util.List<java.lang.String> a0) {
        return io.reactivex.Single.just(new java.util.HashMap<>());
    }

    @Override
    public io.reactivex.Observable<response.ApiResponse<com.kwai.feature.api.social.message.model.ResultResponse>> fetchGroupResult(java.lang.String a0, java.lang.String a1, long a2) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void fetchGroupStatus(routerequest.RubasPageRequest a0, app.router.RouteResultListener a1) {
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
    public com.kwai.library.groot.slide.fragment.GrootBaseFragment getGrootFragment(int a0) {
        return null;
    }

    @Override
    public com.smile.gifmaker.mvps.presenter.PresenterV2 getPresenter() {
        return null;
    }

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
    public java.util.List<com.kwai.feature.api.social.message.imshare.model.ShareIMInfo> listShareInfos(boolean a0) {
        return new java.util.ArrayList<>();
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> loadShareTarget(android.app.Activity a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void openChatTarget(android.app.Activity a0, java.lang.String a1, int a2, java.lang.String a3) {
    }

    @Override
    public void openSearch(android.content.Context a0, java.lang.String a1, java.lang.String a2, search.SearchResultListener a3) {
    }

    @Override
    public void openShareTarget(android.app.Activity a0, int a1, java.lang.String a2, int a3) {
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> prepareShare(android.app.Activity a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void requestRubasPage(routerequest.RubasPageRequest a0, app.router.RouteResultListener a1) {
    }

    @Override
    public void resendMessage(int a0, com.kwai.imsdk.msg.KwaiMsg a1) {
    }

    @Override
    public java.lang.String resolveName(int a0, java.lang.String a1) {
        return "";
    }

    @Override
    public void sendCardMessage(int a0, java.lang.String a1, sharecontent.ShareCard a2, logging.KdsLogger a3) {
    }

    @Override
    public void sendChatShare(com.velbeno.gifshow.activity.GifshowActivity a0, java.lang.String a1, int a2, java.lang.String a3, int a4, listener.ShareOperationListener a5) {
    }

    @Override
    public io.reactivex.Observable<com.kwai.imsdk.msg.KwaiMsg> sendGarneVio(int a0, com.velbeno.gifshow.activity.GifshowActivity a1, com.velbeno.gifshow.entity.GarneVioData a2, int a3, int a4, java.lang.String a5, java.lang.String a6) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void sendLegacyMessage(java.lang.String a0, java.lang.String a1, int a2, java.lang.String a3, int a4, message.LegacyMessageListener a5) {
    }

    @Override
    public void sendMessageToTarget(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, logging.KdsLogger a5) {
    }

    @Override
    public void sendMessageWithStatus(java.lang.String a0, int a1, int a2, int a3, status.MessageStatusCallback a4) {
    }

    @Override
    public io.reactivex.Observable<com.kwai.imsdk.msg.KwaiMsg> sendShareData(int a0, com.velbeno.gifshow.activity.GifshowActivity a1, com.velbeno.gifshow.entity.GarneVioData a2, int a3, int a4, java.lang.String a5, java.lang.String a6) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void sendShareMessage(int a0, java.lang.String a1, java.lang.String a2, int a3, logging.KdsLogger a4) {
    }

    @Override
    public void sendShareRequest(java.lang.String a0, int a1, int a2, int a3, sharecallback.ShareCallback a4) {
    }

    @Override
    public void sendSharedItem(int a0, java.lang.String a1, sharecontent.SharedItem a2, logging.KdsLogger a3) {
    }

    @Override
    public void sendTextMessage(int a0, java.lang.String a1, java.lang.String a2, callback.SendMessageCallback a3) {
    }

    @Override
    public void sendTextMessage(int a0, java.lang.String a1, java.lang.String a2, logging.KdsLogger a3) {
    }

    @Override
    public void shareCardToTarget(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, logging.KdsLogger a4) {
    }

    @Override
    public void shareCard(int a0, java.lang.String a1, shareparams.CardShareParams a2, callback.SendMessageCallback a3) {
    }

    @Override
    public void shareFile(int a0, java.lang.String a1, shareparams.FileShareParams a2, callback.SendMessageCallback a3) {
    }

    @Override
    public void shareIMInfo(com.velbeno.gifshow.activity.GifshowActivity a0, social.SocialResultCallback a1, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo a2, sharecallback.ShareResultListener a3) {
    }

    @Override
    public void shareImage(com.velbeno.gifshow.activity.GifshowActivity a0, sharing.ShareContent a1, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo a2, listener.OnShareOperationListener a3) {
    }

    @Override
    public void shareInfosToTarget(java.util.List<com.kwai.feature.api.social.message.imshare.model.ShareIMInfo> a0, java.lang.String a1, sharecontent.ShareMessageBuilder a2, logging.KdsLogger a3) {
    }

    @Override
    public void shareInfos(java.util.List<com.kwai.feature.api.social.message.imshare.model.ShareIMInfo> a0, java.lang.String a1, shareparams.ShareInfoType a2, callback.SendMessageCallback a3) {
    }

    @Override
    public void shareLinkToChat(int a0, java.lang.String a1, java.lang.String a2, int a3, callback.SendMessageCallback a4) {
    }

    @Override
    public void shareLinkToTarget(int a0, java.lang.String a1, com.velbeno.gifshow.entity.LinkInfo a2, callback.SendMessageCallback a3) {
    }

    @Override
    public void shareLinkToTarget(int a0, java.lang.String a1, com.velbeno.gifshow.entity.LinkInfo a2, logging.KdsLogger a3) {
    }

    @Override
    public void shareLinkWithCount(int a0, java.lang.String a1, com.velbeno.gifshow.entity.LinkInfo a2, int a3, callback.SendMessageCallback a4) {
    }

    @Override
    public void shareLinkWithCount(int a0, java.lang.String a1, com.velbeno.gifshow.entity.LinkInfo a2, int a3, logging.KdsLogger a4) {
    }

    @Override
    public void shareMediaToTarget(int a0, java.lang.String a1, sharecontent.ShareMedia a2, logging.KdsLogger a3) {
    }

    @Override
    public void shareMedia(int a0, java.lang.String a1, shareparams.MediaShareParams a2, callback.SendMessageCallback a3) {
    }

    @Override
    public void shareMessage(java.lang.String a0, java.lang.String a1, int a2, java.lang.String a3, int a4, process.OnShareProcessListener a5) {
    }

    @Override
    public void shareOperation(com.velbeno.gifshow.activity.GifshowActivity a0, sharing.ShareContent a1, com.velbeno.gifshow.share.OperationModel a2, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo a3, int a4, listener.OnShareOperationListener a5) {
    }

    @Override
    public void shareOperation(com.velbeno.gifshow.activity.GifshowActivity a0, social.SocialResultCallback a1, com.velbeno.gifshow.share.OperationModel a2, com.kwai.feature.api.social.message.imshare.model.ShareIMInfo a3, int a4, sharecallback.ShareResultListener a5) {
    }

    @Override
    public void shareTextToTarget(int a0, java.lang.String a1, java.lang.String a2, callback.SendMessageCallback a3) {
    }

    @Override
    public void shareTextToTarget(int a0, java.lang.String a1, java.lang.String a2, logging.KdsLogger a3) {
    }

    @Override
    public void shareTextWithExtra(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, callback.SendMessageCallback a4) {
    }

    @Override
    public void shareTextWithType(int a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, int a4, callback.SendMessageCallback a5) {
    }

    @Override
    public void shareToGroup(com.velbeno.gifshow.activity.GifshowActivity a0, java.lang.String a1, int a2, java.lang.String a3, int a4, sharecallback.GroupShareCallback a5) {
    }

    @Override
    public void shareToGroups(int a0, java.lang.String a1, java.util.List<com.kwai.feature.api.social.message.model.IMShareTargetInfo> a2, sharing.ShareContent a3, callback.SendMessageCallback a4) {
    }

    @Override
    public void shareToTargets(int a0, java.lang.String a1, java.util.List<com.kwai.feature.api.social.message.model.IMShareTargetInfo> a2, social.SocialResultCallback a3, logging.KdsLogger a4) {
    }

    @Override
    public void showSearchTarget(android.content.Context a0, java.lang.String a1, java.lang.String a2, search.SearchTargetCallback a3) {
    }

    @Override
    public void showShareDialog(bridgecore.BridgeContext a0, com.velbeno.gifshow.activity.GifshowActivity a1, chat.TietieChatParams a2, sharecallback.ShareDialogListener a3) {
    }

    @Override
    public void showShareTarget(android.app.Activity a0, java.lang.String a1, int a2, java.lang.String a3) {
    }

    @Override
    public void updateMessageStatus(com.kwai.imsdk.msg.KwaiMsg a0, int a1) {
    }
}
