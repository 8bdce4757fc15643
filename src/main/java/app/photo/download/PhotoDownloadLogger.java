/*
 * Builds and sends analytics events for photo and video downloads. Most methods follow one
 * pattern: give a patch the chance to replace the call, build a content package for the feed or
 * photo, fill an element package whose action2 names the event and whose params is a small JSON
 * string, then pass both to AnalyticsReporter. The watermark methods also send a page log task
 * carrying file, cost and URL details and, when asked, a CDN load stat. The dialog variants funnel
 * into logWatermarkDownload with fixed defaults. Helpers map photos and status codes to the
 * numeric types those stats expect.
 */
package app.photo.download;

import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.media.util.MediaUtils;
import com.velbeno.gifshow.photo.download.model.PhotoStage;

import androidx.annotation.NonNull;

import app.cancel.CancelInfo;

import app.utility.ArrayUtils;
import util.StringUtils;
import util.WebUrlUtils;

import app.feed.log.AnalyticsReporter;
import app.feed.log.CdnResourceStatBuilder;
import app.feed.log.LogPageInfo;

import app.feed2.FeedUtils;
import app.feed2.PhotoTypes;

import logmodel.PageLogParams;

import app.util3.JsonObjectBuilder;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoDownloadLogger {
    /**
     * Action name written by all three cancel loggers below.
     */
    private static final String ACTION_CANCEL = "PHOTO_DOWNLOAD_CANCEL";
    private static final String ACTION_SUCCESS_TOAST = "PHOTO_DOWNLOAD_SUCCESS_TOAST";
    private static final String KEY_DOWNLOAD_INDEX = "download_index";
    private static final String KEY_DOWNLOAD_TYPE = "download_type";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_SEARCH_SESSION_ID = "search_session_id";
    private static final String DOWNLOAD_TYPE_NORMAL = "NORMAL";

    public static boolean enabled;

    /**
     * Shared sender for simple element events: a null action or params becomes an empty string,
     * and type is passed unchanged to reportElementWithType. logCancelAndReport and the fetch
     * failure path in PhotoDownloader both go through here.
     */
    public static void logElementEvent(BaseFeed feed, String action, String params, int type) {
        // Because of the short-circuit, applyVoidFourRefs only runs when isSupport is true; a true
        // result means a patch handled the call and the body is skipped.
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoidFourRefs(feed, action, params, type, null, PhotoDownloadLogger.class, "35")) {
            return;
        }
        ClientContent.ContentPackage content = ContentPackageFactory.buildContentPackage(feed);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = StringUtils.nullToEmpty(action);
        elementPackage.params = StringUtils.nullToEmpty(params);
        AnalyticsReporter.reportElementWithType(type, elementPackage, content);
    }

    /**
     * The params are fixed to notice=download_in_4g whatever the caller passes; the event goes out
     * through reportElement with type 1 rather than through logElementEvent.
     */
    public static void logNetworkNotice(BaseFeed feed, String action) {
        if (PatchProxy.applyVoidTwoRefs(feed, action, null, PhotoDownloadLogger.class, "37")) return;

        ClientContent.ContentPackage content = ContentPackageFactory.buildContentPackage(feed);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = StringUtils.nullToEmpty(action);
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putString("notice", "download_in_4g");
        elementPackage.params = builder.toJson();
        AnalyticsReporter.reportElement(1, elementPackage, content);
    }

    /**
     * The caller's from string, or an empty string for null, is stored under type, and the event
     * is sent with element type 0.
     */
    public static void logSuccessToast(BaseFeed feed, String from) {
        if (PatchProxy.applyVoidTwoRefs(feed, from, null, PhotoDownloadLogger.class, "38")) return;

        ClientContent.ContentPackage content = ContentPackageFactory.buildContentPackage(feed);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_SUCCESS_TOAST;
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putString("type", StringUtils.nullToEmpty(from));
        elementPackage.params = builder.toJson();
        AnalyticsReporter.reportElementWithType(0, elementPackage, content);
    }

    /**
     * Sends a cancel event through reportElement with type 1. Booleans become 0 or 1,
     * timeoutEnabled is written as given, and isDownloadAllowed fills is_download_overtime. For
     * example (feed, "12MB", 1, false, true) gives is_file_size_bigger_15M 0,
     * set_download_overtime 1, is_download_overtime 1 and file_size "12MB".
     */
    public static void logCancelWithStats(BaseFeed feed, String fileSize, int timeoutEnabled, boolean fileSizeBiggerThan15M, boolean isDownloadAllowed) {
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoid(new Object[]{feed, fileSize, Integer.valueOf(timeoutEnabled), Boolean.valueOf(fileSizeBiggerThan15M), Boolean.valueOf(isDownloadAllowed)}, null, PhotoDownloadLogger.class, "42")) {
            return;
        }
        ClientContent.ContentPackage content = ContentPackageFactory.buildContentPackage(feed);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_CANCEL;
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putNumber("is_file_size_bigger_15M", fileSizeBiggerThan15M ? 1 : 0);
        builder.putNumber("set_download_overtime", timeoutEnabled);
        builder.putNumber("is_download_overtime", isDownloadAllowed ? 1 : 0);
        // file_size is left out of the params entirely when StringUtils.isEmpty reports the size
        // string empty.
        if (!StringUtils.isEmpty(fileSize)) {
            builder.putString("file_size", StringUtils.nullToEmpty(fileSize));
        }
        elementPackage.params = builder.toJson();
        AnalyticsReporter.reportElement(1, elementPackage, content);
    }

    /**
     * Writes the same params as logCancelWithStats but sends them through logElementEvent with
     * type 6, so they reach reportElementWithType instead of reportElement.
     */
    public static void logCancelAndReport(BaseFeed feed, String fileSize, int timeoutEnabled, boolean fileSizeBiggerThan15M, boolean isDownloadAllowed) {
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoid(new Object[]{feed, fileSize, Integer.valueOf(timeoutEnabled), Boolean.valueOf(fileSizeBiggerThan15M), Boolean.valueOf(isDownloadAllowed)}, null, PhotoDownloadLogger.class, "41")) {
            return;
        }
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putNumber("is_file_size_bigger_15M", fileSizeBiggerThan15M ? 1 : 0);
        builder.putNumber("set_download_overtime", timeoutEnabled);
        builder.putNumber("is_download_overtime", isDownloadAllowed ? 1 : 0);
        if (!StringUtils.isEmpty(fileSize)) {
            builder.putString("file_size", StringUtils.nullToEmpty(fileSize));
        }
        logElementEvent(feed, ACTION_CANCEL, builder.toJson(), 6);
    }

    /**
     * Reads the same cancel fields from a CancelInfo instead of separate arguments and sends them
     * the way logCancelWithStats does. It returns null unless a patch supplies a value.
     */
    public static Void logCancelEvent(@NonNull CancelInfo cancelInfo) {
        Object applied = PatchProxy.applyOneRefs(cancelInfo, null, PhotoDownloadLogger.class, "40");
        if (applied != PatchProxyResult.class) {
            return (Void) applied;
        }

        ClientContent.ContentPackage content = ContentPackageFactory.buildContentPackage(cancelInfo.feed);
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_CANCEL;
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putNumber("is_file_size_bigger_15M", cancelInfo.sizeBiggerThan15M ? 1 : 0);
        builder.putNumber("set_download_overtime", cancelInfo.setDownloadOvertime);
        builder.putNumber("is_download_overtime", cancelInfo.downloadOvertime ? 1 : 0);
        if (!StringUtils.isEmpty(cancelInfo.fileSize)) {
            builder.putString("file_size", cancelInfo.fileSize);
        }
        elementPackage.params = builder.toJson();
        AnalyticsReporter.reportElement(1, elementPackage, content);
        return null;
    }

    /**
     * Forwards to logWatermarkDownload with null message, download URL and stage and a numOverride
     * of -1, so num falls back to the cover count; the message and downloadUrl arguments are not
     * passed on.
     */
    public static void logWatermarkDialogFlagged(QPhoto photo, File file, long cost, int status, boolean success, String message, int type, String downloadUrl, String source, String downloadIndex, LogPageInfo pageInfo, String action2, boolean reportDetail) {
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoid(new Object[]{photo, file, Long.valueOf(cost), Integer.valueOf(status), Boolean.valueOf(success), null, Integer.valueOf(type), null, source, downloadIndex, pageInfo, action2, Boolean.valueOf(reportDetail)}, null, PhotoDownloadLogger.class, "10")) {
            return;
        }
        logWatermarkDownload(photo, file, cost, status, success, null, type, null, source, downloadIndex, null, pageInfo, action2, -1, reportDetail);
    }

    /**
     * Forwards with no file, message, URL or stage, passes dialog as the num override and sets
     * reportDetail to false, so no CDN stat is sent.
     */
    public static void logWatermarkDialogSimple(QPhoto photo, File file, long cost, int status, boolean success, String message, int type, String downloadUrl, String source, String downloadIndex, LogPageInfo pageInfo, String action2, int dialog) {
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoid(new Object[]{photo, null, Long.valueOf(cost), Integer.valueOf(status), Boolean.valueOf(success), null, Integer.valueOf(type), null, source, downloadIndex, pageInfo, action2, Integer.valueOf(dialog)}, null, PhotoDownloadLogger.class, "11")) {
            return;
        }
        logWatermarkDownload(photo, null, cost, status, success, null, type, null, source, downloadIndex, null, pageInfo, action2, dialog, false);
    }

    /**
     * Reports a whole-set download from the image dialog under the named page
     * DOWNLOAD_AND_PRINT_WATERMARK_BATCH. Unlike logWatermarkDownload, it always marks atlas type
     * 1, always uses action PHOTO_DOWNLOAD_IMAGE_DIALOG_ALL_BUTTON with dialog as num, and sends a
     * CDN load stat whenever photo is non-null.
     */
    public static void logWatermarkBatch(QPhoto photo, File file, long cost, int status, boolean success, String message, int type, String downloadUrl, String source, int dialog, LogPageInfo pageInfo) {
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoid(new Object[]{photo, file, Long.valueOf(cost), Integer.valueOf(status), Boolean.valueOf(success), message, Integer.valueOf(type), downloadUrl, source, Integer.valueOf(dialog), pageInfo}, null, PhotoDownloadLogger.class, "16")) {
            return;
        }
        PageLogParams param = PageLogParams.createNamed(status, "DOWNLOAD_AND_PRINT_WATERMARK_BATCH");
        ClientContent.ContentPackage content = new ClientContent.ContentPackage();
        // Without a photo, the content package carries only the watermark detail and no feed
        // context is set.
        if (photo != null) {
            content.photoPackage = PhotoTypes.buildIndexedPhotoPackage(photo.mEntity, photo.getPosition());
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.putString(KEY_SEARCH_SESSION_ID, photo.getSearchSessionId());
            content.photoPackage.extraInfo = builder.toJson();
            ClientContent.AtlasPackage atlas = new ClientContent.AtlasPackage();
            atlas.type = 1;
            content.atlasPackage = atlas;
            param.setFeedContext(FeedUtils.getFeedLogCtx(photo.mEntity));
        }
        ClientContent.VideoWatermarkDetailPackage videoDetail = new ClientContent.VideoWatermarkDetailPackage();
        videoDetail.type = type;
        // Duration and length are read only when a file is given; otherwise they keep their
        // defaults.
        if (file != null) {
            videoDetail.duration = MediaUtils.getDuration(file.getAbsolutePath());
            videoDetail.length = file.length();
        }
        videoDetail.cost = cost;
        videoDetail.downloadUrl = StringUtils.normalize(downloadUrl);
        content.videoWatermarkDetailPackage = videoDetail;

        // A result package is attached only when there is a message, so an empty message sends no
        // result.
        if (!StringUtils.isEmpty(message)) {
            ClientEvent.ResultPackage result = new ClientEvent.ResultPackage();
            result.message = message;
            param.setResult(result);
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PHOTO_DOWNLOAD_IMAGE_DIALOG_ALL_BUTTON";
        JsonObjectBuilder builder = JsonObjectBuilder.create();
        builder.putString(KEY_DOWNLOAD_TYPE, DOWNLOAD_TYPE_NORMAL);
        builder.putString(KEY_SOURCE, source);
        // filePath is written as an empty string when there is no file, so the key is always
        // present.
        builder.putString("filePath", file != null ? file.getPath() : "");
        builder.putNumber("num", dialog);
        elementPackage.params = builder.toJson();
        param.setElementPackage(elementPackage);
        LogPageInfo pageCtx = resolveContext(pageInfo);
        param.setContent(content);
        AnalyticsReporter.reportLogTask("", pageCtx, param);
        if (photo != null) {
            reportCdnLoad(photo.getPhotoId(), file, getPhotoType(photo), cost, success, downloadUrl, mapSourceType(status));
        }
    }

    /**
     * Core watermark download logger. It builds a page log task from the photo package, search
     * session id, atlas type, feed context and file details, picks action2 from the source string,
     * writes a JSON params object, and optionally sends a CDN load stat. A numOverride of -1 means
     * the photo's cover count is used for num.
     */
    public static void logWatermarkDownload(QPhoto photo, File file, long cost, int status, boolean success, String message, int type, String downloadUrl, String source, String downloadIndex, PhotoStage stage, LogPageInfo pageInfo, String action2, int numOverride, boolean reportDetail) {
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoid(new Object[]{photo, file, Long.valueOf(cost), Integer.valueOf(status), Boolean.valueOf(success), message, Integer.valueOf(type), downloadUrl, source, downloadIndex, null, pageInfo, action2, Integer.valueOf(numOverride), Boolean.valueOf(reportDetail)}, null, PhotoDownloadLogger.class, "13")) {
            return;
        }
        PageLogParams param = PageLogParams.create(status, 1182);
        ClientContent.ContentPackage content = new ClientContent.ContentPackage();
        if (photo != null) {
            content.photoPackage = PhotoTypes.buildIndexedPhotoPackage(photo.mEntity, photo.getPosition());
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            builder.putString(KEY_SEARCH_SESSION_ID, photo.getSearchSessionId());
            content.photoPackage.extraInfo = builder.toJson();
            ClientContent.AtlasPackage atlas = new ClientContent.AtlasPackage();
            // Atlas wins over long; a photo that is neither keeps the default atlas type.
            if (photo.isAtlasPhotos()) {
                atlas.type = 1;
            } else if (photo.isLongPhotos()) {
                atlas.type = 2;
            }
            content.atlasPackage = atlas;
            param.setFeedContext(FeedUtils.getFeedLogCtx(photo.mEntity));
        }
        ClientContent.VideoWatermarkDetailPackage videoDetail = new ClientContent.VideoWatermarkDetailPackage();
        videoDetail.type = type;
        if (file != null) {
            videoDetail.duration = MediaUtils.getDuration(file.getAbsolutePath());
            videoDetail.length = file.length();
        }
        videoDetail.cost = cost;
        videoDetail.downloadUrl = StringUtils.normalize(downloadUrl);
        content.videoWatermarkDetailPackage = videoDetail;

        if (!StringUtils.isEmpty(message)) {
            ClientEvent.ResultPackage result = new ClientEvent.ResultPackage();
            result.message = message;
            param.setResult(result);
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // Source matching takes priority over the action2 argument: a source containing
        // downloadSinglePicFromDialog selects the one-button action even when action2 is given.
        // When nothing matches and action2 is null, action2 is left unset.
        if (StringUtils.contains(source, "downloadSinglePicFromDialog")) {
            elementPackage.action2 = "PHOTO_DOWNLOAD_IMAGE_DIALOG_ONE_BUTTON";
        } else if (StringUtils.contains(source, "downloadSingleLongPicFromDialog")) {
            elementPackage.action2 = "PHOTO_DOWNLOAD_IMAGE_DIALOG_LONG_BUTTON";
        } else if (action2 != null) {
            elementPackage.action2 = action2;
        }
        // A JSONException is caught and printed; any keys put before the failure are still sent.
        JSONObject params = new JSONObject();
        try {
            if (file != null) params.put("filePath", file.getPath());
            params.put(KEY_DOWNLOAD_TYPE, DOWNLOAD_TYPE_NORMAL);
            params.put(KEY_SOURCE, source);
            // num and download_index are written only for single photos or photos with atlas cover
            // sizes. For example, an atlas with 4 cover sizes and numOverride -1 gives num "4",
            // numOverride 2 gives "2", and a single photo always gives "1". download_index uses
            // the given index, or else "1" for single photos and "VERTICAL" for the rest.
            if (photo != null && (photo.isSinglePhoto() || !ArrayUtils.isEmpty(FeedUtils.getAtlasCoverSizes(photo.mEntity)))) {
                ImageMeta.AtlasCoverSize[] coverSizes = FeedUtils.getAtlasCoverSizes(photo.mEntity);
                int size = !ArrayUtils.isEmpty(coverSizes) ? coverSizes.length : 0;
                int count = numOverride == -1 ? size : numOverride;
                params.put("num", photo.isSinglePhoto() ? "1" : Integer.toString(count));
                if (!StringUtils.isEmpty(downloadIndex)) {
                    params.put(KEY_DOWNLOAD_INDEX, downloadIndex);
                } else {
                    params.put(KEY_DOWNLOAD_INDEX, photo.isSinglePhoto() ? "1" : "VERTICAL");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        elementPackage.params = StringUtils.nullToEmpty(params.toString());
        param.setElementPackage(elementPackage);
        LogPageInfo pageCtx = resolveContext(pageInfo);
        param.setContent(content);
        AnalyticsReporter.reportLogTask("", pageCtx, param);
        // The CDN stat reads the photo's id and type, so reportDetail true needs a non-null photo.
        if (reportDetail) {
            reportCdnLoad(photo.getPhotoId(), file, getPhotoType(photo), cost, success, downloadUrl, mapSourceType(status));
        }
    }

    /**
     * Checks run in order and the first match wins, so a photo that is both long and atlas gets
     * 18. Anything that is not single, long, atlas or KTV falls through to 22. The photo must be
     * non-null.
     */
    public static int getPhotoType(QPhoto photo) {
        Object applied = PatchProxy.applyOneRefs(photo, null, PhotoDownloadLogger.class, "34");
        if (applied != PatchProxyResult.class) {
            return ((Number) applied).intValue();
        }
        if (photo.isSinglePhoto()) return 17;
        if (photo.isLongPhotos()) return 18;
        if (photo.isAtlasPhotos()) return 19;
        if (photo.isKtvSong()) return 20;
        return 22;
    }

    /**
     * Builds one CDN resource load stat. photoId becomes the request id, success maps to load
     * source 1 and failure to 2, sourceType goes to load status, and duration fills both the
     * network and total cost.
     */
    public static void reportCdnLoad(String photoId, File file, int photoType, long duration, boolean success, String url, int sourceType) {
        if (PatchProxy.isSupport(PhotoDownloadLogger.class)
                && PatchProxy.applyVoid(new Object[]{photoId, file, Integer.valueOf(photoType), Long.valueOf(duration), Boolean.valueOf(success), url, Integer.valueOf(sourceType)}, null, PhotoDownloadLogger.class, "17")) {
            return;
        }
        CdnResourceStatBuilder builder = new CdnResourceStatBuilder();
        builder.setRequestId(photoId);
        builder.setResourceType(photoType);
        builder.setLoadSource(success ? 1 : 2);
        builder.setLoadStatus(sourceType);
        builder.setNetworkCost(duration);
        builder.setTotalCost(duration);
        // Size and media duration are read only for a file that exists on disk.
        if (file != null && file.exists()) {
            builder.setDownloadedSize(file.length());
            builder.videoDuration = MediaUtils.getDuration(file.getAbsolutePath());
        }
        // Both URL and host are set only when a URL is given, and the host is derived from it.
        if (!StringUtils.isEmpty(url)) {
            builder.setUrl(url);
            builder.setHost(WebUrlUtils.getHost(url));
        }
        ClientStat.CdnResourceLoadStatEvent statEvent = builder.build();
        ClientStat.StatPackage stat = new ClientStat.StatPackage();
        stat.cdnResourceLoadStatEvent = statEvent;
        AnalyticsReporter.reportStat(stat);
    }

    /**
     * Replaces a GifshowActivity with its own log page info; any other value, null included, is
     * returned unchanged.
     */
    public static LogPageInfo resolveContext(LogPageInfo pageInfo) {
        Object applied = PatchProxy.applyOneRefs(pageInfo, null, PhotoDownloadLogger.class, "14");
        if (applied != PatchProxyResult.class) {
            return (LogPageInfo) applied;
        }
        return pageInfo instanceof GifshowActivity ? ((GifshowActivity) pageInfo).getLogPageInfo() : pageInfo;
    }

    /**
     * Maps a download status to a CDN load status: 7 gives 1, 8 gives 3, 9 gives 2, and every
     * other value gives 0. This method has no patch hook.
     */
    public static int mapSourceType(int type) {
        switch (type) {
            case 7:
                return 1;
            case 8:
                return 3;
            case 9:
                return 2;
            default:
                return 0;
        }
    }
}
