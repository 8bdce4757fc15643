/*
 * Bridges calls from web pages into the app's post, upload, album and share features, each
 * answered through a BridgeCallback. Simple calls wrap their arguments in a task object, hand it
 * to FeatureUtil.post and return at once, so the page hears back only when that task runs. Heavier
 * features first load a plugin through PostPluginManager, VideoPluginManager or
 * PublishKitPluginProvider with a LoadPolicy, then continue in paired success and error subscriber
 * objects. Album pickers turn the params into AlbumOptions and open the album with a request code
 * and a result callback. Calls that get no activity read the current one from
 * ActivityHelper.tracker. Several steps first ask PatchProxy, and any value other than the
 * PatchProxyResult.class marker replaces the inline computation.
 */
package post.bridge;

import android.app.Activity;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import nsr.config.NsrConfig;
import albumconst.HpCover;
import album.wrapper.ui.AlbumLauncher;
import album.wrapper.ui.AlbumUtil;
import album.AlbumActivityOption;
import album.AlbumUiOption;
import album.AlbumFragmentOption;
import album.AlbumOptions;
import album.AlbumLimitOption;
import albumtheme.ThemeOptions;
import albumviewbinder.ViewBinderOption;
import callback.ActivityResultListener;
import env.AppEnvironment;
import bridgeapi.AsyncParams;
import bridgeapi.AsyncParams2;
import bridgeapi.AtlasParams;
import bridgeapi.AudioRecordParams;
import bridgeapi.CacheParams;
import bridgeapi.CancelUploadParams;
import bridgeapi.CertVideoParams;
import bridgeapi.ChallengeRelayParams;
import bridgeapi.ConfigParams;
import bridgeapi.CropParams;
import bridgeapi.DeleteCacheParams;
import bridgeapi.DialogParams;
import bridgeapi.DraftIdParams;
import bridgeapi.DraftPreloadParams;
import bridgeapi.DraftRecommendParams;
import bridgeapi.DraftSaveParams;
import bridgeapi.EditAtlasParams;
import bridgeapi.EditDataParams;
import bridgeapi.EditDraftParams;
import bridgeapi.EditSmartParams;
import bridgeapi.FeedbackMenuParams;
import bridgeapi.FetchParams;
import bridgeapi.FilterParams;
import bridgeapi.GoToPostParams;
import bridgeapi.GuideParams;
import bridgeapi.ListParams;
import bridgeapi.LoadParams;
import bridgeapi.LocationParams;
import bridgeapi.MagicFaceParams;
import bridgeapi.MediaSceneParams;
import bridgeapi.MediaSceneV2Params;
import bridgeapi.MerchantParams;
import bridgeapi.MiddlePlatformParams;
import bridgeapi.MiddlePlatformResult;
import bridgeapi.MusicInfoResult;
import bridgeapi.OpenPageParams;
import bridgeapi.PhotoPreviewParams;
import bridgeapi.PostBridgeModule;
import bridgeapi.PostBridgeModuleDefaults;
import bridgeapi.PreviewParams;
import bridgeapi.PublishParams;
import bridgeapi.QueryParams;
import bridgeapi.RandomMusicParams;
import bridgeapi.ReeditParams;
import bridgeapi.ReportParams;
import bridgeapi.RequestParams;
import bridgeapi.RetryParams;
import bridgeapi.SelectImageParams;
import bridgeapi.SelectUploadParams;
import bridgeapi.ShareListParams;
import bridgeapi.ShareParams;
import bridgeapi.SmallParams;
import bridgeapi.SmartAlbumParams;
import bridgeapi.SmartParams;
import bridgeapi.StateParams;
import bridgeapi.StoreParams;
import bridgeapi.TaskParams;
import bridgeapi.ToastParams;
import bridgeapi.ToggleParams;
import bridgeapi.TransferParams;
import bridgeapi.UploadAlbumParams;
import bridgeapi.UploadParams;
import bridgeapi.UrlResult;
import bridgeapi.VideoStatusParams;
import bridgeapi.VideoUploadParams;
import bridgeapi.YearAlbumParams;
import bridgeresult.CountResult;
import bridgeresult.LiveUserParams;
import bridgeresult.SuccessResult;
import screen.DimenUtil;
import draft.DraftService;
import app.exif.ExifUtils;
import app.factory.FactoryHolder;
import app.featureapi.ActivityLauncher;
import app.featureapi.CameraEntryApi;
import app.featureapi.ShareInfoApi;
import growth.DownloadHelper;
import growth.NavBarConfig;
import growthapi.GrowthService;
import app.gson.GsonRegistry;
import bridgecore.BridgeCallback;
import bridgecore.BridgeContext;
import app.events.EventSender;
import jsresult.BoolResult;
import app.share.ops.ShareHost;
import editorimage.EditorImageInfo;
import mediascene.MediaSceneLaunchRequest;
import mediascene.MediaSceneService;
import mediaselect.MediaSelectCallback;
import photodetail.PhotoDetailPlugin;
import app.photo.detail.PhotoDetailHost;
import app.util3.NavigationBarUtil;
import app.util3.PostPluginManager;
import app.util3.PublishKitPluginProvider;
import app.util3.ResUtil;
import app.util3.VideoPluginManager;
import postevent.DraftBubbleEvent;
import postevent.GuideClosedEvent;
import postevent.PhotoSelectedEvent;
import postfeature.ActivityFlatMap;
import logging.Logger2;
import postfeature.CameraPermissionState;
import postfeature.CameraPermissionSubscriber;
import postfeature.MixSelectConsumer;
import postfeature.MixSelectErrorConsumer;
import postfeature.PublishFlatMap;
import postfeature.PublishMapper;
import postfeature.UploadManager;
import preload.ResourcePreloader;
import app.video.player.VideoRequestManager;
import app.resource.ResourceApi;
import retryupload.RetryUploadService;
import route.RouteDefinition;
import share.SharePanelPlugin;
import snapshot.SnapshotInfo;
import loader2.DynamicSoLoader;
import switchlist.SwitchValueList;
import app.toast.KsToast;
import upload.MediaSelectParams;
import upload.UploadOptions;
import util.files.FileCacheSizer;
import util.CollectionUtils;
import utils.DisplayUtils;
import util.FeatureUtil;
import util.StringUtils;
import yearalbum.YearAlbumRequest;
import yearalbum.YearAlbumService;

import com.kwai.syvora.upload.utils.UploadClassAlbumCustom;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.chat.sdk.logreport.utils.GsonUtil;
import com.kwai.feature.post.api.feature.bridge.JsIntownPageShareParams;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.ui.popupmanager.dialog.PermissionDialogHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder;
import com.velbeno.gifshow.albumwrapper.js.JSImageCropActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.postwork.PostStatus;
import com.velbeno.gifshow.util.AsyncPluginManager;
import com.velbeno.gifshow.util.ErrorReporter;
import com.velbeno.gifshow.util.LoadPolicy;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.Log;
import rom.RomUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;
import com.kuaishou.llmerchant.R;

public class PostBridgeModuleImpl implements PostBridgeModule {

    public static boolean enabled;


    /**
     * Runs ActivityHelper.setStore on the calling thread. Unlike most methods below it is not
     * posted through FeatureUtil.post and has no callback to answer.
     */
    @Override
    public void setStore(StoreParams param) {
        ActivityHelper.setStore(param);
    }

    /**
     * The methods from here through fetchData share one pattern: build a task holding the
     * arguments, post it and return. The callback is called by the task later, so the caller must
     * not expect a result when this method returns.
     */
    @Override
    public void getNetworkStatus(BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new NetworkStatusTask(callback));
    }


    @Override
    public void getDeviceState(BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new DeviceStateTask(callback));
    }


    @Override
    public void getSystemInfo(BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new SystemInfoTask(callback));
    }


    @Override
    public void getAppInfo(BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new AppInfoTask(callback));
    }


    /**
     * Posts the single shared CacheClearHelper.task instance rather than a new task per call, so
     * repeated calls queue the same object and the params do not shape what runs.
     */
    @Override
    public void clearCache(CacheParams param) {
        FeatureUtil.post(CacheClearHelper.task);
    }


    @Override
    public void getUserProfile(BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new UserProfileTask(callback));
    }


    /**
     * The reported value starts as true and is turned false when there is no current activity,
     * when the system reports no bar or a minimised bar, or when the space below the app is
     * smaller than the expected bar height. So true means a navigation bar is judged to take up
     * screen space.
     */
    @Override
    public void isNavigationBarHidden(BridgeCallback<Serializable> callback) {
        GifshowActivity act = ActivityHelper.tracker.getCurrent();
        boolean is = true;
        if (act != null) {
            // hotfix hook first, then the navigation bar check itself
            Object patched = PatchProxy.applyOneRefs(act, null, NavBarConfig.class, "1");
            // Any value other than the PatchProxyResult.class marker is taken as the final answer,
            // and the measurement below is skipped. The same marker test guards every PatchProxy
            // call in this class.
            if (patched != PatchProxyResult.class) {
                is = (Boolean) patched;
            } else {
                Object patchedHeight = PatchProxy.applyOneRefs(act, null, NavBarConfig.class, "2");
                int navBarHeight;
                if (patchedHeight != PatchProxyResult.class) {
                    navBarHeight = ((Number) patchedHeight).intValue();
                } else {
                    // The bar height comes from the platform's own navigation_bar_height dimen,
                    // looked up by name in the android package.
                    int identifier = act.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    navBarHeight = DimenUtil.getDimensionPixelSize(act.getResources(), identifier);
                }
                // The expected height is the larger of the measured bar height and
                // NavBarConfig.DEFAULT_HEIGHT. Example: a measured 126 px with a smaller default
                // gives 126. A real screen 2400 px tall with a 2250 px app height leaves a 150 px
                // gap, which is not below 126, so the bar counts as present.
                int minHeight = kotlin.ranges.RangesKt.coerceAtLeast(navBarHeight, NavBarConfig.DEFAULT_HEIGHT);
                int bottomSpace = DisplayUtils.getRealScreenSize(act).y - DisplayUtils.getAppHeight(act);
                // On custom ROMs, presence is asked of NavigationBarUtil. Elsewhere, a nonzero
                // global setting navigationbar_is_min marks the bar as minimised. Either of those,
                // or a gap below minHeight, makes the result false.
                if ((RomUtils.isCustomRom() ? !NavigationBarUtil.hasNavigationBar(act)
                        : Settings.Global.getInt(act.getContentResolver(), "navigationbar_is_min", 0) != 0)
                        || bottomSpace < minHeight) {
                    is = false;
                }
            }
        } else {
            is = false;
        }
        // A null callback is accepted, and the computed value is then dropped.
        if (callback != null) {
            callback.onSuccess(new BoolResult(is));
        }
    }

    /**
     * Reads the file named by the intent's "snapshot" string extra into a new SnapshotInfo. The
     * extra must be present, because new File(null) throws NullPointerException.
     */
    public static SnapshotInfo snapshotFromIntent(Intent data) {
        SnapshotInfo snapshotInfo = new SnapshotInfo();
        snapshotInfo.mSnapshot = FileCacheSizer.readFile(new File(data.getStringExtra("snapshot")));
        return snapshotInfo;
    }


    /**
     * Maps an upload error code to a user-facing title. Codes 0, 415 and 416 each have their own
     * string resource. Every other code, negatives included, falls back to post_operation_failed.
     */
    public static String titleForErrorCode(int errorCode) {
        switch (errorCode) {
            case 0: {
                return AppEnvironment.context.getString(2131775209);
            }
            case 415: {
                return AppEnvironment.context.getString(2131762903);
            }
            case 416: {
                return AppEnvironment.context.getString(2131762908);
            }
            default: {
                return AppEnvironment.context.getString(R.string.post_operation_failed);
            }
        }
    }

    /**
     * Null params are only logged, and a null task list does nothing. Each id is passed to
     * UploadManager.instance.cancel in list order, so a duplicated id is cancelled twice. There is
     * no callback, so nothing reports whether a cancel took effect.
     */
    @Override
    public void cancelJsInjectUpload(CancelUploadParams params) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "cancelJsInjectUpload params=" + params);
        if (params == null) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "cancelJsInjectUpload:  params is null");
            return;
        }
        List<String> taskIds = params.mTaskIds;
        if (taskIds != null) {
            for (String taskId : taskIds) {
                UploadManager.instance.cancel(taskId);
            }
        }
    }

    /**
     * Clears resources only if getPlugin already returns a YearAlbumService. Success with
     * CountResult(1, null) is reported in both cases. The callback is used without a null check,
     * so it must be non-null.
     */
    @Override
    public void clearYearAlbumResource(BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("YearAlbum2022", "clearYearAlbumResource");
        YearAlbumService service = PostPluginManager.getPlugin(YearAlbumService.class);
        if (service != null) {
            service.clearResource();
        }
        callback.onSuccess(new CountResult(1, null));
    }

    /**
     * Loads YearAlbumService with SILENT_IMMEDIATE. PreloadSuccess or PreloadError answers the
     * callback once the load settles, so this method returns before any result.
     */
    @Override
    public void preloadYearAlbumResource(BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("YearAlbum2022", "preloadYearAlbumResource");
        PostPluginManager.load(YearAlbumService.class, LoadPolicy.SILENT_IMMEDIATE)
                .subscribe(new PreloadSuccess<>(callback), new PreloadError<>(callback));
    }

    /**
     * With no current activity, error -1 is sent. Otherwise the activity's intent data URI goes
     * back as a string. When the activity has no intent or the intent has no data, the UrlResult
     * holds null instead. A null callback skips the lookup entirely.
     */
    @Override
    public void getIntentData(BridgeCallback<Serializable> callback) {
        Activity activity = ActivityHelper.tracker.getCurrent();
        String url = null;
        if (activity == null) {
            if (callback != null) {
                callback.onError(-1, "activity is null", null);
            }
        } else if (callback != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    url = data.toString();
                }
            }
            callback.onSuccess(new UrlResult(url));
        }
    }

    @Override
    public void setTitle(String text, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new SetTitleTask(text, callback));
    }


    @Override
    public void setConfig(ConfigParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new SetConfigTask(params, callback));
    }

    @Override
    public void openPage(OpenPageParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new OpenPageTask(params, callback));
    }


    @Override
    public void showDialog(DialogParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new ShowDialogTask(params, callback));
    }

    @Override
    public void requestToken(RequestParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new RequestTokenTask(params, callback));
    }


    @Override
    public void reportEvent(ReportParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new ReportEventTask(params, callback));
    }


    @Override
    public void uploadFile(UploadParams params, BridgeCallback<Object> callback) {
        FeatureUtil.post(new UploadTask(params, callback));
    }

    @Override
    public void queryData(QueryParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new QueryTask(params, callback));
    }


    @Override
    public void removeItem(String itemId, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new RemoveItemTask(itemId, callback));
    }


    @Override
    public void applyFilter(FilterParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new ApplyFilterTask(params, callback));
    }


    @Override
    public void saveDraft(DraftSaveParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new SaveDraftTask(params, callback));
    }


    @Override
    public void setConfig2(ConfigParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new SetConfigTask2(params, callback));
    }


    @Override
    public void getList(ListParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new GetListTask(params, callback));
    }


    @Override
    public void updateMap(HashMap<Object, Object> map, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new UpdateMapTask(map, callback));
    }


    @Override
    public void loadData(LoadParams params, BridgeCallback<Object> callback) {
        FeatureUtil.post(new LoadDataTask(params, callback));
    }


    @Override
    public void saveCache(DraftSaveParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new SaveCacheTask(params, callback));
    }


    @Override
    public void checkState(StateParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new CheckStateTask(params, callback));
    }


    @Override
    public void startTask(TaskParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new StartTaskTask(params, callback));
    }

    @Override
    public void resolveTask(TransferParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new ResolveTask(params, callback));
    }


    @Override
    public void toggleSwitch(ToggleParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new ToggleTask(params, callback));
    }


    @Override
    public void fetchData(FetchParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(new FetchTask(params, callback));
    }


    /**
     * The lambda defers ActivityHelper.runAsync to FeatureUtil.post, so params and callback are
     * captured now and read only when the posted work runs. runAsyncTwo below does the same with
     * AsyncParams2.
     */
    @Override
    public void runAsync(AsyncParams params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(() -> ActivityHelper.runAsync(params, callback));
    }


    @Override
    public void runAsyncTwo(AsyncParams2 params, BridgeCallback<Serializable> callback) {
        FeatureUtil.post(() -> ActivityHelper.runAsyncTwo(params, callback));
    }


    /**
     * Both the menu title and the icon must be non-empty, otherwise error -1 is sent. Scene "edit"
     * or "publish" logs editFeedBackMenu or publishFeedBackMenu with the params serialised by
     * GsonRegistry.kwaiGson, then pre-downloads the icon under the "feedback" tag. The log only
     * happens when the GrowthService plugin is available. Any other scene, null included, is an
     * error. params itself is dereferenced and must be non-null.
     */
    @Override
    public void registerFeedbackMenu(FeedbackMenuParams params, BridgeCallback<Serializable> callback) {
        if (TextUtils.isEmpty(params.mFeedBackMenuTitle) || TextUtils.isEmpty(params.mFeedbackIcon)) {
            Logger2.getInstance().info("PostGrowth", "JsGrowthBridgeFuns registerFeedbackMenu, register feedback menu failed");
            if (callback != null) {
                callback.onError(-1, "register feedback menu failed", (Serializable) null);
            }
            return;
        }
        if (StringUtils.equals(params.mScene, "edit")) {
            GrowthService service = PostPluginManager.getPlugin(GrowthService.class);
            if (service != null) {
                service.logEvent("editFeedBackMenu", GsonRegistry.kwaiGson.toJsonTree(params).toString());
            }
            // The icon is pre-downloaded here without listeners, so success below is reported
            // before the download finishes.
            DownloadHelper.download(params.mFeedbackIcon, "feedback", DownloadTask.DownloadTaskType.PRE_DOWNLOAD, null, null);
        } else if (StringUtils.equals(params.mScene, "publish")) {
            GrowthService service = PostPluginManager.getPlugin(GrowthService.class);
            if (service != null) {
                service.logEvent("publishFeedBackMenu", GsonRegistry.kwaiGson.toJsonTree(params).toString());
            }
            DownloadHelper.download(params.mFeedbackIcon, "feedback", DownloadTask.DownloadTaskType.PRE_DOWNLOAD, null, null);
        } else {
            Logger2.getInstance().info("PostGrowth", "JsGrowthBridgeFuns registerFeedbackMenu, invalid scene");
            if (callback != null) {
                callback.onError(-1, "register feedback invalid scene", (Serializable) null);
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }


    /**
     * Picks one uploaded photo from the PhotoDetailHost and either selects it in place or opens
     * the share panel for it. A missing current activity ends with error -1. param is dereferenced
     * throughout and must be non-null.
     */
    @Override
    public void shareToPhotoFeed(PhotoPreviewParams param,
                                 final BridgeCallback<Serializable> callback) {
        GifshowActivity act = ActivityHelper.tracker.getCurrent();
        if (act == null) {
            if (callback != null) {
                callback.onError(-1, "activity is null", (Serializable) null);
            }
            return;
        }
        final PhotoDetailHost st = ((PhotoDetailPlugin) FactoryHolder.get(-447917650)).getPhotoState();
        List<QPhoto> photos = new ArrayList<>();
        if (st != null) {
            Iterable<QPhoto> allPhotos = st.getPhotos();
            if (allPhotos != null) {
                // uploaded photos, restricted to the requested id when one is given
                List<QPhoto> matched = new ArrayList<>();
                for (QPhoto photo : allPhotos) {
                    // A null feed status counts like UPLOAD_COMPLETE, and any other status drops
                    // the photo. An empty or null mPhotoId lets every eligible photo through,
                    // while a set one keeps only the exact id match.
                    if ((photo.getFeedStatus() == PostStatus.UPLOAD_COMPLETE || photo.getFeedStatus() == null)
                            && (TextUtils.isEmpty(param.mPhotoId) || param.mPhotoId.equals(photo.getPhotoId()))) {
                        matched.add(photo);
                    }
                }
                photos.addAll(matched);
            }
        }
        // An empty list means no eligible photo matched, or the host had none or was absent. It is
        // reported as error -1 with the text "photo maybe deleted".
        if (photos.isEmpty()) {
            if (callback != null) {
                callback.onError(-1, "photo maybe deleted", (Serializable) null);
            }
            return;
        }
        // When no id was requested and several photos qualify, PhotoSortComparator decides which
        // comes first. With an id given, the matched list keeps the host's own order.
        if (TextUtils.isEmpty(param.mPhotoId) && photos.size() > 1) {
            if (photos.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(photos, new PhotoSortComparator<>());
            }
        }
        QPhoto firstphoto = photos.get(0);
        PhotoMeta m = firstphoto.getPhotoMeta();
        if (m != null) {
            // The share sub-biz is stored on the chosen photo's meta before either branch, so both
            // the selection event and the share panel see it.
            m.setMockFeedShareSubBiz(param.mShareSubBiz);
        }
        QPhoto current;
        String currentPhotoId;
        if (st != null && (current = st.getCurrentPhoto()) != null) {
            currentPhotoId = current.getPhotoId();
        } else {
            currentPhotoId = null;
        }
        // If the chosen photo is already the host's current photo, a PhotoSelectedEvent goes out
        // on RxBus instead of a panel. Otherwise the share panel opens with param.panelType. Both
        // paths report success immediately, before any sharing happens.
        if (StringUtils.equals(currentPhotoId, firstphoto.getPhotoId())) {
            RxBus.INSTANCE.post(new PhotoSelectedEvent(firstphoto));
            if (callback != null) {
                callback.onSuccess(new SuccessResult());
            }
        } else {
            ((SharePanelPlugin) FactoryHolder.get(1722432088)).showSharePanel(act, null, firstphoto, param.panelType);
            if (callback != null) {
                callback.onSuccess(new SuccessResult());
            }
        }
    }


    /**
     * An empty or null guide id is error -1. Otherwise a GuideClosedEvent carrying the id goes out
     * on RxBus, and success is returned without waiting for subscribers.
     */
    @Override
    public void closeGuide(GuideParams params, BridgeCallback<Serializable> callback) {
        if (TextUtils.isEmpty(params.mGuideId)) {
            Logger2.getInstance().info("PostGrowth", "JsGrowthBridgeFuns close guideId is null");
            if (callback != null) {
                callback.onError(-1, "close guide error", (Serializable) null);
            }
            return;
        }
        RxBus.INSTANCE.post(new GuideClosedEvent(params.mGuideId));
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }


    /**
     * Empty toast text is error -1. Otherwise the toast is built on the post_status_toast layout,
     * and mIsAddToWindow is passed to setOfficial.
     */
    @Override
    public void showStatusToast(ToastParams param, BridgeCallback<Serializable> callback) {
        if (TextUtils.isEmpty(param.mToastText)) {
            if (callback != null) {
                callback.onError(-1, "showStatusToast text is null", (Serializable) null);
            }
            return;
        }
        KsToast.Builder mKsToast = KsToast.createDefaultBuilder();
        mKsToast.setText(param.mToastText);
        mKsToast.setLayoutRes(R.layout.post_status_toast);
        mKsToast.setOfficial(param.mIsAddToWindow);
        int duration;
        // Types 0 and 1 pass their own value as the duration. Any other type passes mDuration
        // unchanged; for example, type 2 with mDuration 3000 passes 3000.
        switch (param.mToastType) {
            case 0:
                duration = 0;
                break;
            case 1:
                duration = 1;
                break;
            default:
                duration = param.mDuration;
        }
        mKsToast.setDuration(duration);
        // ToastViewAddListener receives the whole param, so it can act on the toast view once it
        // is added.
        mKsToast.setViewAddListener(new ToastViewAddListener(param));
        KsToast.buildAndShow(mKsToast);
        if (callback != null) {
            callback.onSuccess(new SuccessResult());
        }
    }


    /**
     * The DraftBubbleEvent is posted before success is reported. The callback is called without a
     * null check and must be non-null.
     */
    @Override
    public void draftRecommendResult(DraftRecommendParams params, BridgeCallback<Serializable> callback) {
        RxBus.INSTANCE.post(new DraftBubbleEvent(params));
        callback.onSuccess(new SuccessResult());
        Logger2.getInstance().info("JsRemindDraftBubbleNotifyFun", "draftRecommendResult success");
    }


    /**
     * Does nothing for an empty or null magic face id. Otherwise it loads ResourcePreloader with
     * the SILENT policy, and MagicFaceCallback does the preload with params once the plugin is
     * ready. Load errors have no consumer here.
     */
    @Override
    public void preloadMagicFace(Activity activity, MagicFaceParams params) {
        Logger2.getInstance().debug("PostBridgeModuleImpl", "preloadMagicFace " + params);
        if (StringUtils.isEmpty(params.mMagicFaceId)) {
            return;
        }
        VideoPluginManager.load(ResourcePreloader.class, LoadPolicy.SILENT).subscribe(new MagicFaceCallback(params));
    }


    /**
     * Loads CameraEntryApi with the DIALOG policy. It switches to RouteDefinition.MAIN so both
     * ChallengeSuccessCallback and ChallengeErrorCallback run on that scheduler.
     */
    @Override
    public void postChallengeRelay(ChallengeRelayParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "postChallengeRelay: " + params);
        PostPluginManager.load(CameraEntryApi.class, LoadPolicy.DIALOG)
                .observeOn(RouteDefinition.MAIN)
                .subscribe(new ChallengeSuccessCallback(callback), new ChallengeErrorCallback(callback));
    }

    /**
     * SILENT_IF_DOWNLOADED is the load policy here. DraftPreloadSuccess receives params and
     * callback, and DraftPreloadError answers the callback on failure.
     */
    @Override
    public void preloadDraftResource(DraftPreloadParams params, BridgeCallback<Serializable> callback) {
        VideoPluginManager.load(ResourcePreloader.class, LoadPolicy.SILENT_IF_DOWNLOADED)
                .subscribe(new DraftPreloadSuccess<>(params, callback), new DraftPreloadError<>(callback));
    }


    /**
     * If source types contain "album", the album opens for images, with a camera entry when
     * "camera" is also listed. If they contain only "camera", camera permission is requested
     * instead. Both paths use request code 6 and the same SelectImageCallback. A null or finishing
     * activity ends with error code 0, and params.mCallback serves as the message.
     */
    @Override
    public void selectImage(Activity activity, SelectImageParams params, final BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "selectImage: ");
        if (activity == null || activity.isFinishing()) {
            Log.info("SelectImageFun", "activity is null");
            callback.onError(0, params.mCallback, null);
            return;
        }
        Log.info("SelectImageFun", "SelectImageFun");
        SelectImageCallback imageCallback = new SelectImageCallback(params, activity, callback);
        if (params.mSourceTypes.contains("album")) {
            AlbumActivityOption.Builder albumOptionsBuilder = new AlbumActivityOption.Builder();
            albumOptionsBuilder.setEnabled(true);
            AlbumActivityOption albumOptions = albumOptionsBuilder.build();
            AlbumFragmentOption.Builder mediaBuilder = new AlbumFragmentOption.Builder();
            mediaBuilder.setMediaTypes(HpCover.IMAGE_TYPES);
            Iterable<String> selectedPaths = params.mSeletedList;
            // turn the already selected paths into album media entries
            ArrayList<EditorImageInfo> builderSelectedMedias;
            Object patchedMedias = PatchProxy.applyOneRefs(selectedPaths, null, AlbumUtil.class, "2");
            if (patchedMedias != PatchProxyResult.class) {
                builderSelectedMedias = (ArrayList<EditorImageInfo>) patchedMedias;
            } else {
                builderSelectedMedias = new ArrayList<>();
                // The list is presized to the path count, or to 10 when selectedPaths is not a
                // Collection.
                ArrayList<EditorImageInfo> converted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedPaths, 10));
                for (String path : selectedPaths) {
                    Object patchedInfo = PatchProxy.applyOneRefs(path, null, AlbumUtil.class, "1");
                    EditorImageInfo imageInfo;
                    if (patchedInfo != PatchProxyResult.class) {
                        imageInfo = (EditorImageInfo) patchedInfo;
                    } else {
                        File file = new File(path);
                        // The id comes from File.hashCode, which depends on the path, so the same
                        // path always maps to the same id.
                        long id = file.hashCode();
                        String absolutePath = file.getAbsolutePath();
                        // The file's modification time is the default taken time, and it stays
                        // unless EXIF supplies a parseable DateTime.
                        long takenTime = file.lastModified();
                        String exifPath = file.getAbsolutePath();
                        Object patchedTime = PatchProxy.applyLongObject(ExifUtils.class, "1", null, takenTime, exifPath);
                        if (patchedTime != PatchProxyResult.class) {
                            takenTime = ((Number) patchedTime).longValue();
                        } else {
                            // prefer the EXIF capture time over the file time
                            ExifInterface exif;
                            try {
                                exif = new ExifInterface(exifPath);
                            } catch (IOException e) {
                                Log.error(e);
                                exif = null;
                            }
                            if (exif != null) {
                                String dateTime = exif.getAttribute("DateTime");
                                if (!TextUtils.isEmpty(dateTime)) {
                                    try {
                                        // A missing DateTime tag, an IOException opening the file
                                        // or a ParseException here all leave takenTime at the
                                        // file's modification time.
                                        takenTime = ExifUtils.dateFormat.parse(dateTime).getTime();
                                    } catch (ParseException e) {
                                        Log.error(e);
                                    }
                                }
                            }
                        }
                        // Only the id, absolute path and taken time are known here, so the
                        // remaining numeric fields are zero.
                        imageInfo = new EditorImageInfo(id, absolutePath, 0L, takenTime, 0);
                    }
                    converted.add(imageInfo);
                }
                builderSelectedMedias.addAll(converted);
            }
            if (builderSelectedMedias != null) {
                mediaBuilder.selectedMedias = builderSelectedMedias;
            }
            // The per-business limit comes from ResourceApi, keyed by params.businessType. It is
            // set apart from the maximum selection count below.
            mediaBuilder.setLimitCount(((ResourceApi) FactoryHolder.get(2106467108)).getCountByKey(params.businessType));
            AlbumFragmentOption mediaOptions = mediaBuilder.build();
            AlbumLimitOption.Builder validationBuilder = new AlbumLimitOption.Builder();
            // params.mCount caps the selection and fills the alert. For example, 9 gives
            // post_select_image_max_count formatted with 9.
            validationBuilder.setMaxCount(params.mCount);
            validationBuilder.setMaxCountAlert(ResUtil.getStringWithIntArg(R.string.post_select_image_max_count, params.mCount));
            validationBuilder.minFileSize = params.mMinFileSize;
            validationBuilder.minHeight = params.mMinHeight;
            validationBuilder.minWidth = params.mMinWidth;
            String minSizeAlert = params.mMinSizeAlert;
            Object patchedBuilder = PatchProxy.applyOneRefs(minSizeAlert, validationBuilder, AlbumLimitOption.Builder.class, "11");
            if (patchedBuilder != PatchProxyResult.class) {
                validationBuilder = (AlbumLimitOption.Builder) patchedBuilder;
            } else {
                validationBuilder.minSizeAlert = minSizeAlert;
            }

            String minHeightWidthAlert = params.mMinHeightWidthAlert;
            Object patchedAlert = PatchProxy.applyOneRefs(minHeightWidthAlert, validationBuilder, AlbumLimitOption.Builder.class, "12");
            if (patchedAlert != PatchProxyResult.class) {
                validationBuilder = (AlbumLimitOption.Builder) patchedAlert;
            } else {
                validationBuilder.minHeightWidthAlert = minHeightWidthAlert;
            }

            AlbumLimitOption validation = validationBuilder.build();
            // The title falls back to qrscan_album_title when mTitle is empty or null. The right
            // button text is set, but the button is hidden.
            AlbumUiOption.Builder buttonBuilder = (new AlbumUiOption.Builder()).setTitle(StringUtils.isEmpty(params.mTitle) ? ResUtil.getString(R.string.qrscan_album_title) : params.mTitle);
            buttonBuilder.setRightButtonText(params.mRightButton);
            buttonBuilder.setShowRightButton(false);
            AlbumUiOption buttons = buttonBuilder.build();
            ThemeOptions themeOptions = (new ThemeOptions.Builder()).build();
            // The camera entry is set on the already built AlbumFragmentOption, before it goes into
            // AlbumOptions.
            if (params.mSourceTypes.contains("camera")) {
                mediaOptions.setShowCamera(true);
            }

            // Only the exact theme "merchant" swaps in alternative background, title colour and
            // button resources on the UI and theme options.
            if (!StringUtils.isEmpty(params.mColorTheme) && params.mColorTheme.equals("merchant")) {
                buttons.setBackgroundRes(2131233160);
                buttons.setTitleColorRes(2131100125);
                buttons.setRightButtonBackgroundRes(2131233224);
                themeOptions.setButtonBackgroundRes(2131233224);
            }

            AlbumOptions pickerParams = (new AlbumOptions.Builder()).setLimitOption(validation).setFragmentOption(mediaOptions).setActivityOption(albumOptions).setUiOption(buttons).build();
            Bundle bundle = pickerParams.toBundle();
            UploadOptions uploadOptions = new UploadOptions();
            uploadOptions.getUploadMockFeedOption().set(2);
            uploadOptions.getUploadPage().set(3);
            uploadOptions.write(bundle);
            // Only activities implementing ActivityResultListener.CallbackHandler can host the album. Any other
            // activity opens nothing and leaves the callback unanswered.
            if (activity instanceof ActivityResultListener.CallbackHandler) {
                AlbumLauncher.getInstance().openAlbum((ActivityResultListener.CallbackHandler) activity, pickerParams, 6, imageCallback);
            }
        } else if (params.mSourceTypes.contains("camera")) {
            // Camera-only requests ask for android.permission.CAMERA on ActivityContext's current
            // activity, then observe the answer on RouteDefinition.MAIN.
            // CameraPermissionSubscriber continues with request code 6 and the shared image
            // callback. The empty consumer drops errors from the permission stream. If the
            // activity is not a CallbackHandler, nothing is requested.
            CameraPermissionState cameraState = new CameraPermissionState();
            if (activity instanceof ActivityResultListener.CallbackHandler) {
                PermissionDialogHelper.requestPermission(ActivityContext.getInstance().getCurrentActivity(), R.string.qrscan_permission_title, R.string.post_camera_permission_message,
                        "android.permission.CAMERA").observeOn(RouteDefinition.MAIN)
                        .subscribe(new CameraPermissionSubscriber(activity, cameraState, 6, imageCallback), Functions.emptyConsumer());
            }
        }

    }

    /**
     * Opens a video-only album with count and duration limits, and returns the selection through
     * MediaSelectCallback with request code 3. The activity must be a GifshowActivity, because the
     * cast throws ClassCastException otherwise. params.mAlbumLimitParams must be non-null.
     */
    @Override
    public void selectImageWithLimit(Activity activity, MediaSelectParams params, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "selectImage: ");
        albumlaunch.AlbumLauncher selector = albumlaunch.AlbumLauncher.INSTANCE;
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        MediaSelectCallback activityCallback = new MediaSelectCallback(callback, params);
        MediaSelectParams.AlbumLimitParams albumLimitParams = params.mAlbumLimitParams;
        AlbumActivityOption.Builder albumOptionsBuilder = new AlbumActivityOption.Builder();
        albumOptionsBuilder.setEnabled(true);
        AlbumActivityOption albumOptions = albumOptionsBuilder.build();
        AlbumFragmentOption.Builder mediaBuilder = new AlbumFragmentOption.Builder();
        mediaBuilder.setMediaTypes(HpCover.VIDEO_TYPES);
        AlbumFragmentOption mediaOptions = mediaBuilder.build();
        AlbumLimitOption.Builder validationBuilder = new AlbumLimitOption.Builder();
        validationBuilder.setMaxCount(albumLimitParams.count);
        String countFormat = AppEnvironment.getAppContext().getString(R.string.album_max_count_alert);
        // The count alert fills album_max_count_alert with the limit; for example, a count of 5
        // produces that format string with 5.
        String countAlert = String.format(countFormat, Arrays.copyOf(new Object[]{Integer.valueOf(albumLimitParams.count)}, 1));
        validationBuilder.setMaxCountAlert(countAlert);
        // The minimum duration is narrowed to int, while the total duration is used as the maximum
        // unchanged. Both alerts show their limit as text produced by formatDuration.
        validationBuilder.setMinDuration((int) albumLimitParams.mMinDuration);
        validationBuilder.setMaxDuration(albumLimitParams.mTotalDuration);
        String maxDurationAlert = ResUtil.getStringWithArg(R.string.album_max_duration_alert, selector.formatDuration(albumLimitParams.mTotalDuration));
        AlbumLimitOption.Builder durationBuilder = validationBuilder.setMaxDurationAlert(maxDurationAlert);
        String minDurationAlert = ResUtil.getStringWithArg(R.string.album_min_duration_alert, selector.formatDuration(albumLimitParams.mMinDuration));
        AlbumLimitOption validation = durationBuilder.setMinDurationAlert(minDurationAlert).build();
        AlbumUiOption.Builder buttonBuilder = new AlbumUiOption.Builder();
        // The right button and preview are shown, and the switch and the camera entry are turned
        // off.
        buttonBuilder.setShowRightButton(true);
        buttonBuilder.setRightButtonText(albumLimitParams.mRightButton);
        buttonBuilder.setShowPreview(true);
        buttonBuilder.setSwitchEnabled(false);
        buttonBuilder.setShowCamera(false);
        AlbumUiOption buttons = buttonBuilder.build();
        // Swaps in UploadClassAlbumCustom wherever the album would use AbsAlbumFragmentViewBinder.
        ViewBinderOption viewBinders = new ViewBinderOption()
                .bindViewBinder(AbsAlbumFragmentViewBinder.class, UploadClassAlbumCustom.class);
        // The view binder option makes the album use UploadClassAlbumCustom wherever it would use
        // AbsAlbumFragmentViewBinder.
        AlbumOptions pickerParams = new AlbumOptions.Builder().setActivityOption(albumOptions).setFragmentOption(mediaOptions).setViewBinderOption(viewBinders).setLimitOption(validation).setUiOption(buttons).build();
        AlbumLauncher.getInstance().openAlbum(gifshowActivity, pickerParams, 3, activityCallback);
    }

    /**
     * This method and the calls down to selectAndUploadMedia only forward to the helper classes,
     * some after a log line. All argument checks and callback answers happen inside those helpers.
     */
    @Override
    public void openGallery(Activity activity, SmallParams params, BridgeCallback<Serializable> callback) {
        InitParamsHelper.openGallery(activity, params, callback);
    }

    @Override
    public void shareHelper(Activity activity, ShareParams params, BridgeCallback<Serializable> callback) {
        InitParamsHelper.share(activity, params, callback);
    }

    @Override
    public void publishHelper(Activity activity, PublishParams params, BridgeCallback<Serializable> callback) {
        InitParamsHelper.publish(activity, params, callback);
    }

    @Override
    public void smartHelper(Activity activity, SmartParams params, BridgeCallback<Serializable> callback) {
        InitParamsHelper.smart(activity, params, callback);
    }

    @Override
    public void shareList(Activity activity, ShareListParams params, BridgeCallback<Serializable> callback) {
        PostHelper.shareList(activity, params, callback);
    }

    @Override
    public void videoStatus(Activity activity, VideoStatusParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "getVideoUploadStatus: ");
        UploadHelper.getVideoUploadStatus(activity, params, callback);
    }

    @Override
    public void getSmartAlbum(Activity activity, SmartAlbumParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "getSmartAlbumData");
        InitParamsHelper.getSmartAlbumData(activity, params, callback);
    }

    @Override
    public void deleteCache(Activity activity, DeleteCacheParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "deleteCacheVideoByPhotoId");
        DeleteCacheHelper.deleteCacheVideoByPhotoId(activity, params, callback);
    }

    @Override
    public void uploadAlbum(Activity activity, UploadAlbumParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "uploadVideoFromAlbum: ");
        UploadHelper.uploadVideoFromAlbum(activity, params, callback);
    }

    @Override
    public void resumeUpload(Activity activity, VideoStatusParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "resumeVideoUpload: ");
        UploadHelper.resumeVideoUpload(activity, params, callback);
    }

    @Override
    public void editDraft(Activity activity, EditDraftParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "ediDraft");
        PostHelper.editDraft(activity, params, callback);
    }

    @Override
    public void editAtlas(Activity activity, EditAtlasParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "editAtlas");
        PostHelper.editAtlas(activity, params, callback);
    }

    @Override
    public void getEditDraftData(Activity activity, EditDataParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "getEditDraftData");
        InitParamsHelper.getEditDraftData(activity, params, callback);
    }

    @Override
    public void launchMediaScene(Activity activity, MediaSceneParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "launchMediaScene");
        PostHelper.launchMediaScene(activity, params, callback);
    }

    @Override
    public void inTownShare(Activity activity, JsIntownPageShareParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "inTownShare: ");
        InTownHelper.inTownShare(activity, params, callback);
    }

    @Override
    public void reeditPhoto(Activity activity, ReeditParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "reeditPhoto");
        UploadHelper.reeditPhoto(activity, params, callback);
    }

    @Override
    public void editSmartAlbum(Activity activity, EditSmartParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "editSmartAlbum");
        PostHelper.editSmartAlbum(activity, params, callback);
    }

    @Override
    public void selectAndUploadMedia(Activity activity, SelectUploadParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "selectAndUploadMedia: ");
        MediaSelectHelper.selectAndUploadMedia(activity, params, callback);
    }

    /**
     * Null params answer success with an empty id and -1. Otherwise one entry is picked at random
     * from the switch list read under params.mKswitchKey.
     */
    @Override
    public void getRandomMusicIdFromKSwitchKey(Activity activity, @androidx.annotation.NonNull RandomMusicParams params, @androidx.annotation.NonNull BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "getRandomMusicIdFromKSwitchKey params:" + params);
        if (params == null) {
            callback.onSuccess(new MusicInfoResult("", -1));
            return;
        }
        try {
            SwitchValueList randomMusicSimpleInfos = SwitchConfigManager.getInstance().getValue(params.mKswitchKey, SwitchValueList.class, null);
            int randomNum;
            MusicInfoResult jsMusicSimpleInfoResult;
            if (randomMusicSimpleInfos != null && randomMusicSimpleInfos.size() > 0) {
                // The random index falls in the range 0 to size minus 1; a 3-entry list gives 0, 1
                // or 2. That entry's toString is parsed as JSON into a MusicInfoResult.
                randomNum = (new Random()).nextInt(randomMusicSimpleInfos.size());
                jsMusicSimpleInfoResult = GsonUtil.fromJson(randomMusicSimpleInfos.get(randomNum).toString(), MusicInfoResult.class);
            } else {
                jsMusicSimpleInfoResult = null;
                randomNum = 0;
            }

            // An empty or missing list, or a parse that yields null, still answers success, with a
            // null id and MusicType.UNKNOWN's value.
            if (jsMusicSimpleInfoResult == null) {
                jsMusicSimpleInfoResult = new MusicInfoResult((String) null, MusicType.UNKNOWN.mValue);
            }

            Logger2.getInstance().info("PostBridgeModuleImpl", "getRandomMusicIdFromKSwitchKey jsMusicSimpleInfoResult:" + jsMusicSimpleInfoResult + ",randomNum:" + randomNum);
            callback.onSuccess(jsMusicSimpleInfoResult);
        } catch (Exception e) {
            callback.onSuccess(new MusicInfoResult("", -1));
            ErrorReporter.report("PostBridgeModuleImpl", "getRandomMusicIdFromKSwitchKey", e);
        }
    }

    /**
     * Null atlas params are only logged. An empty or null image path list is error -1. Otherwise
     * the atlas publish runs as one reactive chain.
     */
    @Override
    public void postAtlas2(Activity activity, AtlasParams atlasParams, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "postAtlas() params=" + atlasParams);
        if (atlasParams == null) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "postAtlas() params is null");
            return;
        }
        if (CollectionUtils.isEmpty(atlasParams.mImagePaths)) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "postAtlas() miss image path param");
            callback.onError(-1, "miss image path param", (Object) null);
            return;
        }
        Logger2.getInstance().info("PostBridgeModuleImpl", atlasParams.toString());
        // The post plugin loads with DIALOG, and a single TRUE then starts the chain.
        // PublishFlatMap runs on RouteDefinition.ASYNC, while PublishMapper and ActivityFlatMap
        // run on MAIN with the activity.
        io.reactivex.Observable publishObservable = PostPluginManager.instance.load(LoadPolicy.DIALOG).andThen(io.reactivex.Observable.just(Boolean.TRUE))
                .subscribeOn(RouteDefinition.ASYNC)
                .flatMap(new PublishFlatMap(atlasParams)).observeOn(RouteDefinition.MAIN).map(new PublishMapper(atlasParams, activity))
                .flatMap(new ActivityFlatMap(activity));
        (activity instanceof GifshowActivity ? publishObservable.compose(((GifshowActivity) activity).bindUntilEvent(ActivityEvent.DESTROY)) : publishObservable)
                .subscribe(AtlasNextConsumer.INSTANCE, new AtlasErrorCallback(callback), new AtlasCompleteCallback(callback));
    }

    @Override
    public void cropImage(Activity activity, CropParams cropParams, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "cropImage: ");
        if (activity != null && !activity.isFinishing()) {
            Logger2.getInstance().info("CropImageFun", "cropImage");
            Intent intent = new Intent(activity, JSImageCropActivity.class);
            intent.putExtra("base64", cropParams.mBase64Image);
            intent.putExtra("imageUrl", cropParams.mImageUrl);
            intent.putExtra("outputX", cropParams.mMaxWidth);
            intent.putExtra("outputY", cropParams.mMaxHeight);
            intent.putExtra("aspectX", cropParams.mAspectX);
            intent.putExtra("aspectY", cropParams.mAspectY);
            intent.putExtra("margin_side", cropParams.mMarginSide);
            // circleCrop is added only when mCircle is true, and then as the string "true", not a
            // boolean.
            if (cropParams.mCircle) {
                intent.putExtra("circleCrop", "true");
            }

            intent.putExtra("finishText", cropParams.mFinishText);
            intent.putExtra("cancelText", cropParams.mCancelText);
            intent.putExtra("base64", cropParams.mBase64Image);
            intent.putExtra("imageReverse", true);
            // After the extras, the activity is cast to GifshowActivity, so other activity types
            // throw ClassCastException. The crop then starts with request code 1001, and
            // CropResultCallback receives the result along with cropParams.
            intent.putExtra("LARGE_IMAGE_FLAG", cropParams.isLargeImage);
            ((GifshowActivity) activity).startActivityForCallback(intent, 1001, new CropResultCallback(callback, cropParams));
        } else {
            Logger2.getInstance().info("CropImageFun", "activity is null");
            // A null or finishing activity gives error code 0, with cropParams.mCallback as the
            // message. cropParams must therefore be non-null.
            callback.onError(0, cropParams.mCallback, (Object) null);
        }

    }

    /**
     * Shared by uploadCertVideo and captureCertVideo. It loads ActivityLauncher with DIALOG, then
     * CertVideoCallback does the work or CertVideoError answers the callback.
     */
    public static void doUploadCertVideo(GifshowActivity gifshowActivity, CertVideoParams params, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "doUploadCertVideo");
        PostPluginManager.load(ActivityLauncher.class, LoadPolicy.DIALOG)
                .subscribe(new CertVideoCallback(gifshowActivity, params, callback), new CertVideoError(callback));
    }

    @Override
    public void jumpToPreview(Activity activity, PreviewParams param, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "jumpToPreview params:" + param);
    }

    @Override
    public void publishFromMerchantParams(Activity activity, @androidx.annotation.NonNull MerchantParams param, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "publishFromMerchantParams param:" + param);
    }

    /**
     * Null params show an alert toast with post_params_error, and the callback is never answered.
     */
    @Override
    public void uploadCertVideo(GifshowActivity gifshowActivity, CertVideoParams params, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "uploadCertVideo params=" + params);
        if (params == null) {
            KsToast.show(R.style.toast_style_alert, R.string.post_params_error);
            Logger2.getInstance().info("PostBridgeModuleImpl", "uploadCertVideo params is null");
        } else {
            doUploadCertVideo(gifshowActivity, params, callback);
        }

    }

    /**
     * A live activity loads ShareHost with DIALOG, and SelectLocationSuccess continues with
     * params, activity and callback. A null or finishing activity gives error code 0 with
     * params.mCallback as the message, so params must be non-null.
     */
    @Override
    public void selectLocation(Activity activity, LocationParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "selectLocation: ");
        if (activity != null && !activity.isFinishing()) {
            PostPluginManager.load(ShareHost.class, LoadPolicy.DIALOG)
                    .subscribe(new SelectLocationSuccess(params, activity, callback), new SelectLocationError(callback));
        } else {
            Log.info("SelectLocationFun", "activity is null");
            callback.onError(0, params.mCallback, (Serializable) null);
        }
    }

    /**
     * Null params are only logged. Otherwise RetryUploadService loads with DIALOG, and
     * RetryUploadSuccess or RetryUploadError answers the callback.
     */
    @Override
    public void retryJsInjectUpload(Activity activity, RetryParams params, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "retryJsInjectUpload params=" + params);
        if (params == null) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "retryJsInjectUpload:  params is null");
        } else {
            PostPluginManager.load(RetryUploadService.class, LoadPolicy.DIALOG)
                    .subscribe(new RetryUploadSuccess(activity, params, callback), new RetryUploadError(callback));
        }
    }

    /**
     * With a null callback nothing loads at all. Otherwise VideoRequestManager loads through
     * PublishKitPluginProvider with DIALOG. PublishMiddleCallback then receives this module,
     * params and callback.
     */
    @Override
    public void publishToMiddlePlatform(Activity activity, @androidx.annotation.NonNull MiddlePlatformParams params, BridgeCallback<MiddlePlatformResult> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "publishToMiddlePlatform params:" + params);
        if (callback == null) {
            return;
        }
        LoadPolicy policy = LoadPolicy.DIALOG;
        AsyncPluginManager.loadClass$default(PublishKitPluginProvider.instance, VideoRequestManager.class, policy, null, 4, null)
                .subscribe(new PublishMiddleCallback(this, params, callback));
    }

    /**
     * DraftService loads with DIALOG and switches to MAIN. PublishDraftCallback gets this module
     * and the params, and every failure goes to the shared PublishDraftError.INSTANCE.
     */
    @Override
    public void publishFromDraftId(Activity activity, @androidx.annotation.NonNull DraftIdParams param, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "publishFromDraftId params:" + param);
        PostPluginManager.load(DraftService.class, LoadPolicy.DIALOG)
                .observeOn(RouteDefinition.MAIN)
                .subscribe(new PublishDraftCallback(this, param), PublishDraftError.INSTANCE);
    }

    /**
     * Null params show post_operation_failed as an alert toast. Otherwise ShareInfoApi loads with
     * DIALOG, and AudioRecordCallback or AudioRecordError answers the callback.
     */
    @Override
    public void startAudioRecord(GifshowActivity gifshowActivity, AudioRecordParams params, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "startAudioRecord params=" + params);
        if (params == null) {
            KsToast.show(R.style.toast_style_alert, R.string.post_operation_failed);
        } else {
            PostPluginManager.load(ShareInfoApi.class, LoadPolicy.DIALOG)
                    .subscribe(new AudioRecordCallback(gifshowActivity, params, callback), new AudioRecordError(callback));
        }
    }

    /**
     * Follows the same path as uploadCertVideo, ending in doUploadCertVideo with identical
     * arguments.
     */
    @Override
    public void captureCertVideo(GifshowActivity gifshowActivity, CertVideoParams params, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "captureCertVideo params=" + params);
        if (params == null) {
            KsToast.show(R.style.toast_style_alert, R.string.post_params_error);
            Logger2.getInstance().info("PostBridgeModuleImpl", "captureCertVideo params is null");
        } else {
            doUploadCertVideo(gifshowActivity, params, callback);
        }

    }

    /**
     * params is dereferenced in the first log line and must be non-null. The request is created
     * with "activity" and carries the task id, activity name and enter type.
     */
    @Override
    public void launchYearAlbum2022(Activity activity, YearAlbumParams params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("YearAlbum2022", "launchYearAlbum2022, param=" + params.toString());
        YearAlbumRequest yearAlbumRequest = new YearAlbumRequest("activity");
        yearAlbumRequest.taskId = params.mTaskId;
        String activityName = params.mActivity;
        // A true result means the activity name was already applied through PatchProxy. Otherwise
        // the field is set directly.
        if (!PatchProxy.applyVoidOneRefs(activityName, yearAlbumRequest, YearAlbumRequest.class, "1")) {
            yearAlbumRequest.activityName = activityName;
        }

        yearAlbumRequest.enterType = params.mEnterType;
        PostPluginManager.load(YearAlbumService.class, LoadPolicy.DIALOG)
                .subscribe(new LaunchYearAlbumCallback<>(activity, yearAlbumRequest, callback), new LaunchYearAlbumError<>(callback));
    }

    /**
     * The launch request gets no server params and copies only mLaunchParams. MediaSceneService
     * loads with DIALOG, then MediaSceneV2Callback or MediaSceneV2Error answers the callback.
     */
    @Override
    public void launchMediaSceneV2(Activity activity, MediaSceneV2Params params, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "launchMediaSceneV2");
        Logger2.getInstance().info("JsEditFun", "launchMediaSceneV2: JsMediaSceneLaunchParams: " + params);
        MediaSceneLaunchRequest mediaSceneV2Params = new MediaSceneLaunchRequest();
        mediaSceneV2Params.mServerParams = null;
        mediaSceneV2Params.mLaunchParams = params.mLaunchParams;
        PostPluginManager.load(MediaSceneService.class, LoadPolicy.DIALOG)
                .subscribe(new MediaSceneV2Callback<>(activity, mediaSceneV2Params, callback), new MediaSceneV2Error<>(callback));
    }

    /**
     * CameraEntryApi loads with DIALOG and switches to MAIN. GoToPostCallback acts on the activity
     * and param, and failures go to GoToPostError.INSTANCE.
     */
    @Override
    public void goToPost(Activity activity, @androidx.annotation.NonNull GoToPostParams param, BridgeCallback<Serializable> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "goToPost params:" + param);
        PostPluginManager.load(CameraEntryApi.class, LoadPolicy.DIALOG)
                .observeOn(RouteDefinition.MAIN)
                .subscribe(new GoToPostCallback(activity, param), GoToPostError.INSTANCE);
    }

    /**
     * Null params are logged and ignored. A null or finishing activity does nothing. Otherwise the
     * post plugin loads with DIALOG, and MixSelectConsumer or MixSelectErrorConsumer continues.
     */
    @Override
    public void selectMixMediasAndUpload(Activity activity, MediaSelectParams params, BridgeCallback<Object> callback) {
        Logger2.getInstance().info("PostBridgeModuleImpl", "selectMixMediasAndUpload params=" + params);
        if (params == null) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "selectMixMediasAndUpload:  params is null");
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            PostPluginManager.instance.load(LoadPolicy.DIALOG)
                    .subscribe(new MixSelectConsumer(activity, params, callback), new MixSelectErrorConsumer<>(callback));
        }
    }

    /**
     * Null params show post_params_error as an alert toast and return. Otherwise ActivityLauncher
     * loads with DIALOG, and VerifyLiveSuccess receives the activity, params, channel id, 8 and
     * the callback.
     */
    @Override
    public void verifyLiveUser2(GifshowActivity gifshowActivity, LiveUserParams params, String channelId, BridgeCallback<Object> callback) {
        if (params == null) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "verifyLiveUser() params is null");
            KsToast.show(R.style.toast_style_alert, R.string.post_params_error);
            return;
        }
        PostPluginManager.load(ActivityLauncher.class, LoadPolicy.DIALOG)
                .subscribe(new VerifyLiveSuccess(gifshowActivity, params, channelId, 8, callback), new VerifyLiveError(callback));
    }

    /**
     * Non-GifshowActivity hosts are logged and ignored. The EventSender is taken from the bridge
     * context and handed to RecordVideoCallback.
     */
    @Override
    public void recordVideoAndUpload(BridgeContext context, Activity activity, VideoUploadParams videoUploadParams, BridgeCallback<Object> callback) {
        if (!(activity instanceof GifshowActivity)) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "recordVideoAndUpload: is not GifshowActivity");
            return;
        }
        GifshowActivity gifshowActivity = (GifshowActivity) activity;
        EventSender sender = context.getService(EventSender.class);
        // The required native libraries start loading asynchronously and are not awaited. The
        // chain below continues on the main thread through RecordVideoFlatMap.
        DynamicSoLoader.asyncLoadDefault(DynamicSoLoader.REQUIRED_SOS, null);
        io.reactivex.Observable.just(Boolean.TRUE).observeOn(AndroidSchedulers.mainThread()).flatMap(new RecordVideoFlatMap(gifshowActivity))
                .subscribe(new RecordVideoCallback(gifshowActivity, videoUploadParams, sender));
    }

    /**
     * Non-GifshowActivity hosts are logged and ignored. Otherwise a video-only album opens with
     * duration, size and pattern limits taken from params.
     */
    @Override
    public void selectVideoAndUpload(BridgeContext context, Activity activity, VideoUploadParams params, BridgeCallback<Object> callback) {
        if (!(activity instanceof GifshowActivity)) {
            Logger2.getInstance().warn("PostBridgeModuleImpl", "selectVideoAndUpload: is not GifshowActivity");
            return;
        }
        GifshowActivity act = (GifshowActivity) activity;
        EventSender sender = context.getService(EventSender.class);
        DynamicSoLoader.asyncLoadDefault(DynamicSoLoader.REQUIRED_SOS, null);
        Logger2.getInstance().info("JsSelectVideoUpdateFunction", "selectVideoAndUpload: ");
        int[] types = HpCover.VIDEO_TYPES;
        List<Pattern> patternList = params.getLimitPattern();
        // The duration limit (converted from seconds to milliseconds) and size limit come from
        // params and are applied by the album's validation.
        long limitDuration = params.getLimitDurationInSeconds() * 1000L;
        long limitSize = params.getLimitSize();
        AlbumOptions.Builder pickerBuilder = new AlbumOptions.Builder();
        AlbumActivityOption.Builder builder = new AlbumActivityOption.Builder();
        builder.setEnabled(true);
        // The host activity's intent extras are passed to the album activity option, so the album
        // sees the same extras.
        builder.setExtras(act.getIntent().getExtras());
        AlbumOptions.Builder withButtons = pickerBuilder.setActivityOption(builder.build())
                .setUiOption(new AlbumUiOption.Builder().setTitle(act.getResources().getString(R.string.post_select_video_title)).build());
        AlbumFragmentOption.Builder mediaBuilder = new AlbumFragmentOption.Builder();
        mediaBuilder.setMediaTypes(types);
        AlbumOptions.Builder withMedia = withButtons.setFragmentOption(mediaBuilder.build());
        AlbumLimitOption.Builder validationBuilder = new AlbumLimitOption.Builder();
        validationBuilder.setLimitEnabled(true);
        validationBuilder.setMaxDuration(limitDuration);
        // Overlong videos are rejected with post_video_too_long, and files above limitSize with
        // post_video_too_large.
        AlbumLimitOption.Builder sizeBuilder = validationBuilder.setMaxDurationAlert(ResUtil.getString(R.string.post_video_too_long));
        sizeBuilder.maxFileSize = limitSize;
        String sizeAlert = ResUtil.getString(R.string.post_video_too_large);
        Object patchedBuilder = PatchProxy.applyOneRefs(sizeAlert, sizeBuilder, AlbumLimitOption.Builder.class, "10");
        if (patchedBuilder != PatchProxyResult.class) {
            sizeBuilder = (AlbumLimitOption.Builder) patchedBuilder;
        } else {
            sizeBuilder.maxFileSizeAlert = sizeAlert;
        }
        // The patterns are copied into a new list, and a null pattern list becomes an empty one.
        AlbumOptions pickerParams = withMedia.setLimitOption(sizeBuilder.setPatterns(patternList == null ? new ArrayList<>() : new ArrayList<>(patternList)).build()).build();
        // The album intent is built from pickerParams through NsrConfig and tagged with
        // photo_task_id. It starts with request code 3, and SelectVideoCallback receives the
        // result with params, sender and callback.
        Intent intent = AlbumLauncher.getInstance().createIntent(act, new NsrConfig.Builder().setListener(pickerParams).build());
        intent.putExtra("photo_task_id", params.getTaskID());
        act.startActivityForCallback(intent, 3, new SelectVideoCallback(params, sender, callback));
    }

    /**
     * The module name comes from PostBridgeModuleDefaults rather than being defined here.
     */
    @Override
    public String getModuleName() {
        return PostBridgeModuleDefaults.getModuleName(this);
    }
}
