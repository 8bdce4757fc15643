/*
 * Declares every call the post bridge module answers, one interface method per call, each pairing
 * a page-facing name in its BridgeMethod annotation with the Java types its arguments are bound
 * to. Arguments marked BridgeParam carry the call's data, either a whole params object or, where
 * the annotation names a key, one single value. The BridgeCallback argument carries the reply,
 * typed Serializable, Object or MiddlePlatformResult. Every method that takes an activity is
 * marked forceMainThread, and every method so marked takes one. Four methods take no callback at
 * all, so they cannot send the page any result.
 */
package bridgeapi;

import android.app.Activity;

import com.kwai.feature.post.api.feature.bridge.JsIntownPageShareParams;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.Serializable;
import java.util.HashMap;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
import bridge.BridgeApi;
import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import bridgeresult.LiveUserParams;
import upload.MediaSelectParams;

/**
 * The post and publish bridge that pages call under PostBridgeModuleDefaults' module name: pick
 * images and videos, crop, share, drafts, uploads and device or app info. Calls that take the
 * page's activity run on the main thread.
 */
public interface PostBridgeModule extends BridgeApi {
    /**
     * No callback parameter, so the page gets no reply to this call; the same holds for
     * clearCache, cancelJsInjectUpload and preloadMagicFace. Each annotation value here repeats
     * its method's Java name, so keep the two in step when renaming either.
     */
    @BridgeMethod(value = "setStore")
    void setStore(@BridgeParam StoreParams param);

    /**
     * This call and the next three take no input at all, only a callback through which a
     * Serializable answer goes back.
     */
    @BridgeMethod(value = "getNetworkStatus")
    void getNetworkStatus(BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "getDeviceState")
    void getDeviceState(BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "getSystemInfo")
    void getSystemInfo(BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "getAppInfo")
    void getAppInfo(BridgeCallback<Serializable> callback);

    /**
     * Like setStore, this takes a params object but no callback, so nothing is returned to the
     * page.
     */
    @BridgeMethod(value = "clearCache")
    void clearCache(@BridgeParam CacheParams param);

    /**
     * Takes no params; the answer travels back only through the callback.
     */
    @BridgeMethod(value = "getUserProfile")
    void getUserProfile(BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "isNavigationBarHidden")
    void isNavigationBarHidden(BridgeCallback<Serializable> callback);

    /**
     * No callback, so this call sends no result back to the page; retryJsInjectUpload, further
     * down, takes a callback and an activity instead.
     */
    @BridgeMethod(value = "cancelJsInjectUpload")
    void cancelJsInjectUpload(@BridgeParam CancelUploadParams params);

    /**
     * Both album resource calls, this one and the next, take only a callback and no params object.
     */
    @BridgeMethod(value = "clearYearAlbumResource")
    void clearYearAlbumResource(BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "preloadYearAlbumResource")
    void preloadYearAlbumResource(BridgeCallback<Serializable> callback);

    /**
     * Takes only a callback, with no params to read.
     */
    @BridgeMethod(value = "getIntentData")
    void getIntentData(BridgeCallback<Serializable> callback);

    /**
     * Giving BridgeParam a key binds just the single value named text, rather than a whole params
     * object.
     */
    @BridgeMethod(value = "setTitle")
    void setTitle(@BridgeParam("text") String text, BridgeCallback<Serializable> callback);

    /**
     * setConfig and setConfig2 take the same ConfigParams type and the same callback type.
     */
    @BridgeMethod(value = "setConfig")
    void setConfig(@BridgeParam ConfigParams params, BridgeCallback<Serializable> callback);

    /**
     * OpenPageParams carries url and title; this call takes no activity and is not forced onto the
     * main thread.
     */
    @BridgeMethod(value = "openPage")
    void openPage(@BridgeParam OpenPageParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "showDialog")
    void showDialog(@BridgeParam DialogParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "requestToken")
    void requestToken(@BridgeParam RequestParams params, BridgeCallback<Serializable> callback);

    /**
     * ReportParams keeps value as a JsonElement, so the page may send plain text or any JSON
     * structure in it.
     */
    @BridgeMethod(value = "reportEvent")
    void reportEvent(@BridgeParam ReportParams params, BridgeCallback<Serializable> callback);

    /**
     * The callback is typed Object rather than Serializable, as it is for loadData and several
     * media and upload calls further down.
     */
    @BridgeMethod(value = "uploadFile")
    void uploadFile(@BridgeParam UploadParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "queryData")
    void queryData(@BridgeParam QueryParams params, BridgeCallback<Serializable> callback);

    /**
     * Binds the single value under the key itemId, in the same way setTitle binds text.
     */
    @BridgeMethod(value = "removeItem")
    void removeItem(@BridgeParam("itemId") String itemId, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "applyFilter")
    void applyFilter(@BridgeParam FilterParams params, BridgeCallback<Serializable> callback);

    /**
     * saveDraft and saveCache share the DraftSaveParams type.
     */
    @BridgeMethod(value = "saveDraft")
    void saveDraft(@BridgeParam DraftSaveParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "setConfig2")
    void setConfig2(@BridgeParam ConfigParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "getList")
    void getList(@BridgeParam ListParams params, BridgeCallback<Serializable> callback);

    /**
     * Receives the call's data as a raw HashMap with Object keys and values instead of a typed
     * params class, so entries are read by key.
     */
    @BridgeMethod(value = "updateMap")
    void updateMap(@BridgeParam HashMap<Object, Object> map, BridgeCallback<Serializable> callback);

    /**
     * Callback typed Object, like uploadFile.
     */
    @BridgeMethod(value = "loadData")
    void loadData(@BridgeParam LoadParams params, BridgeCallback<Object> callback);

    /**
     * Same DraftSaveParams type as saveDraft.
     */
    @BridgeMethod(value = "saveCache")
    void saveCache(@BridgeParam DraftSaveParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "checkState")
    void checkState(@BridgeParam StateParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "startTask")
    void startTask(@BridgeParam TaskParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "resolveTask")
    void resolveTask(@BridgeParam TransferParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "toggleSwitch")
    void toggleSwitch(@BridgeParam ToggleParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "fetchData")
    void fetchData(@BridgeParam FetchParams params, BridgeCallback<Serializable> callback);

    /**
     * runAsync and runAsyncTwo take different params types, AsyncParams and AsyncParams2.
     */
    @BridgeMethod(value = "runAsync")
    void runAsync(@BridgeParam AsyncParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "runAsyncTwo")
    void runAsyncTwo(@BridgeParam AsyncParams2 params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "registerFeedbackMenu")
    void registerFeedbackMenu(@BridgeParam FeedbackMenuParams params, BridgeCallback<Serializable> callback);

    /**
     * PhotoPreviewParams supplies photoId, panelType and shareSubBiz.
     */
    @BridgeMethod(value = "shareToPhotoFeed")
    void shareToPhotoFeed(@BridgeParam PhotoPreviewParams param, BridgeCallback<Serializable> callback);

    /**
     * GuideParams carries only guideId.
     */
    @BridgeMethod(value = "closeGuide")
    void closeGuide(@BridgeParam GuideParams params, BridgeCallback<Serializable> callback);

    /**
     * ToastParams gives the text, type, window flag and duration.
     */
    @BridgeMethod(value = "showStatusToast")
    void showStatusToast(@BridgeParam ToastParams param, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "draftRecommendResult")
    void draftRecommendResult(@BridgeParam DraftRecommendParams params, BridgeCallback<Serializable> callback);

    /**
     * Takes the activity and runs on the main thread, but has no callback, so the page gets no
     * result; MagicFaceParams carries only magicFaceId.
     */
    @BridgeMethod(value = "preloadMagicFace", forceMainThread = true)
    void preloadMagicFace(Activity activity, @BridgeParam MagicFaceParams params);

    @BridgeMethod(value = "postChallengeRelay")
    void postChallengeRelay(@BridgeParam ChallengeRelayParams params, BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "preloadDraftResource")
    void preloadDraftResource(@BridgeParam DraftPreloadParams params, BridgeCallback<Serializable> callback);

    /**
     * From here to the end, each call takes an activity or an activity subtype and is forced onto
     * the main thread.
     */
    @BridgeMethod(value = "selectImage", forceMainThread = true)
    void selectImage(Activity activity,
            @BridgeParam SelectImageParams params,
            BridgeCallback<Object> callback);

    /**
     * Same MediaSelectParams type as selectMixMediasAndUpload, taken from the upload package
     * rather than this one.
     */
    @BridgeMethod(value = "selectImageWithLimit", forceMainThread = true)
    void selectImageWithLimit(Activity activity,
            @BridgeParam MediaSelectParams params,
            BridgeCallback<Object> callback);

    @BridgeMethod(value = "openGallery", forceMainThread = true)
    void openGallery(Activity activity,
            @BridgeParam SmallParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "shareHelper", forceMainThread = true)
    void shareHelper(Activity activity,
            @BridgeParam ShareParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "publishHelper", forceMainThread = true)
    void publishHelper(Activity activity,
            @BridgeParam PublishParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "smartHelper", forceMainThread = true)
    void smartHelper(Activity activity,
            @BridgeParam SmartParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "shareList", forceMainThread = true)
    void shareList(Activity activity,
            @BridgeParam ShareListParams params,
            BridgeCallback<Serializable> callback);

    /**
     * videoStatus and resumeUpload share the VideoStatusParams type.
     */
    @BridgeMethod(value = "videoStatus", forceMainThread = true)
    void videoStatus(Activity activity,
            @BridgeParam VideoStatusParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "getSmartAlbum", forceMainThread = true)
    void getSmartAlbum(Activity activity,
            @BridgeParam SmartAlbumParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "deleteCache", forceMainThread = true)
    void deleteCache(Activity activity,
            @BridgeParam DeleteCacheParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "uploadAlbum", forceMainThread = true)
    void uploadAlbum(Activity activity,
            @BridgeParam UploadAlbumParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "resumeUpload", forceMainThread = true)
    void resumeUpload(Activity activity,
            @BridgeParam VideoStatusParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "editDraft", forceMainThread = true)
    void editDraft(Activity activity,
            @BridgeParam EditDraftParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "editAtlas", forceMainThread = true)
    void editAtlas(Activity activity,
            @BridgeParam EditAtlasParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "getEditDraftData", forceMainThread = true)
    void getEditDraftData(Activity activity,
            @BridgeParam EditDataParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "launchMediaScene", forceMainThread = true)
    void launchMediaScene(Activity activity,
            @BridgeParam MediaSceneParams params,
            BridgeCallback<Serializable> callback);

    /**
     * Its params type comes from outside this package, not from the params classes defined here.
     */
    @BridgeMethod(value = "inTownShare", forceMainThread = true)
    void inTownShare(Activity activity,
            @BridgeParam JsIntownPageShareParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "reeditPhoto", forceMainThread = true)
    void reeditPhoto(Activity activity,
            @BridgeParam ReeditParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "editSmartAlbum", forceMainThread = true)
    void editSmartAlbum(Activity activity,
            @BridgeParam EditSmartParams params,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "selectAndUploadMedia", forceMainThread = true)
    void selectAndUploadMedia(Activity activity,
            @BridgeParam SelectUploadParams params,
            BridgeCallback<Serializable> callback);

    /**
     * RandomMusicParams carries only kswitchKey, and the reply is typed Serializable.
     */
    @BridgeMethod(value = "getRandomMusicIdFromKSwitchKey", forceMainThread = true)
    void getRandomMusicIdFromKSwitchKey(Activity activity,
            @BridgeParam RandomMusicParams params,
            BridgeCallback<Serializable> callback);

    /**
     * Callback typed Object, as for cropImage just below.
     */
    @BridgeMethod(value = "postAtlas2", forceMainThread = true)
    void postAtlas2(Activity activity,
            @BridgeParam AtlasParams atlasParams,
            BridgeCallback<Object> callback);

    @BridgeMethod(value = "cropImage", forceMainThread = true)
    void cropImage(Activity activity,
            @BridgeParam CropParams cropParams,
            BridgeCallback<Object> callback);

    @BridgeMethod(value = "jumpToPreview", forceMainThread = true)
    void jumpToPreview(Activity activity,
            @BridgeParam PreviewParams param,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "publishFromMerchantParams", forceMainThread = true)
    void publishFromMerchantParams(Activity activity,
            @BridgeParam MerchantParams param,
            BridgeCallback<Serializable> callback);

    /**
     * Takes a narrower activity type than Activity, as startAudioRecord, captureCertVideo and
     * verifyLiveUser2 also do; uploadCertVideo and captureCertVideo share CertVideoParams.
     */
    @BridgeMethod(value = "uploadCertVideo", forceMainThread = true)
    void uploadCertVideo(GifshowActivity gifshowActivity,
            @BridgeParam CertVideoParams params,
            BridgeCallback<Object> callback);

    /**
     * LocationParams carries only a callback string.
     */
    @BridgeMethod(value = "selectLocation", forceMainThread = true)
    void selectLocation(Activity activity,
            @BridgeParam LocationParams params,
            BridgeCallback<Serializable> callback);

    /**
     * RetryParams carries only taskId.
     */
    @BridgeMethod(value = "retryJsInjectUpload", forceMainThread = true)
    void retryJsInjectUpload(Activity activity,
            @BridgeParam RetryParams params,
            BridgeCallback<Object> callback);

    /**
     * The only call whose callback is typed with a specific result class, MiddlePlatformResult.
     */
    @BridgeMethod(value = "publishToMiddlePlatform", forceMainThread = true)
    void publishToMiddlePlatform(Activity activity,
            @BridgeParam MiddlePlatformParams params,
            BridgeCallback<MiddlePlatformResult> callback);

    @BridgeMethod(value = "publishFromDraftId", forceMainThread = true)
    void publishFromDraftId(Activity activity,
            @BridgeParam DraftIdParams param,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "startAudioRecord", forceMainThread = true)
    void startAudioRecord(GifshowActivity gifshowActivity,
            @BridgeParam AudioRecordParams params,
            BridgeCallback<Object> callback);

    @BridgeMethod(value = "captureCertVideo", forceMainThread = true)
    void captureCertVideo(GifshowActivity gifshowActivity,
            @BridgeParam CertVideoParams params,
            BridgeCallback<Object> callback);

    /**
     * YearAlbumParams carries taskId, an activity string and enterType.
     */
    @BridgeMethod(value = "launchYearAlbum2022", forceMainThread = true)
    void launchYearAlbum2022(Activity activity,
            @BridgeParam YearAlbumParams params,
            BridgeCallback<Serializable> callback);

    /**
     * MediaSceneV2Params carries launchParams alone, whereas launchMediaScene's params also hold
     * serverParams.
     */
    @BridgeMethod(value = "launchMediaSceneV2", forceMainThread = true)
    void launchMediaSceneV2(Activity activity,
            @BridgeParam MediaSceneV2Params params,
            BridgeCallback<Serializable> callback);

    /**
     * GoToPostParams carries only source.
     */
    @BridgeMethod(value = "goToPost", forceMainThread = true)
    void goToPost(Activity activity,
            @BridgeParam GoToPostParams param,
            BridgeCallback<Serializable> callback);

    @BridgeMethod(value = "selectMixMediasAndUpload", forceMainThread = true)
    void selectMixMediasAndUpload(Activity activity,
            @BridgeParam MediaSelectParams params,
            BridgeCallback<Object> callback);

    /**
     * Binds two params: the whole LiveUserParams object and, separately, the single value under
     * the key channelId.
     */
    @BridgeMethod(value = "verifyLiveUser2", forceMainThread = true)
    void verifyLiveUser2(GifshowActivity gifshowActivity,
            @BridgeParam LiveUserParams params,
            @BridgeParam("channelId") String channelId,
            BridgeCallback<Object> callback);

    /**
     * Takes the BridgeContext as well as the activity, as selectVideoAndUpload does;
     * VideoUploadParams gives the task id and the path, duration and size limits.
     */
    @BridgeMethod(value = "recordVideoAndUpload", forceMainThread = true)
    void recordVideoAndUpload(BridgeContext context,
            Activity activity,
            @BridgeParam VideoUploadParams videoUploadParams,
            BridgeCallback<Object> callback);

    /**
     * Shares VideoUploadParams with recordVideoAndUpload; its getLimitPattern compiles each path
     * regex at the moment it is called, so a malformed pattern throws there rather than when the
     * JSON is bound.
     */
    @BridgeMethod(value = "selectVideoAndUpload", forceMainThread = true)
    void selectVideoAndUpload(BridgeContext context,
            Activity activity,
            @BridgeParam VideoUploadParams params,
            BridgeCallback<Object> callback);
}
