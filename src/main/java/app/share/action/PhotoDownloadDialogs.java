/*
 * Starts downloads of a feed's content, either as an immediate typed download task or through a
 * picture-options dialog. downloadFeed sends atlases with several covers to the dialog and
 * everything else to startDownload. startDownload builds a single-photo, KTV or video task, or
 * falls back to the dialog for atlas and long photos or an explicit picture index.
 * showDownloadDialog fetches download info first and shows DownloadPicOptDialog only on success.
 * Nearly every step first offers PatchProxy the chance to take over; a handled call skips the
 * default body.
 */
package app.share.action;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.weapon.i.WeaponHI;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.photo.download.api.response.DownloadPhotoInfoResponse;
import com.velbeno.gifshow.photo.download.widget.DownloadPicOptDialog;

import app.feed2.FeedUtils;
import app.photo.download.PhotoDownloader;
import app.toast.KsToast;
import app.utility.ArrayUtils;
import downloadcallback.DownloadCallback;
import downloadhandlers.DefaultDownloadCallback;
import downloadhandlers.SimpleDownloadCallback;
import downloadinfo.DownloadInfoCallback;
import downloadservice.DownloadApiService;
import downloadsource.DownloadSource;
import downloadtask.DownloadTask;
import downloadtask.DownloadTaskFactory;
import downloadtask.KtvDownloadTask;
import downloadtask.SinglePhotoDownloadTask;
import downloadtask.VideoDownloadTask;
import locator.ServiceLocator;
import postwork.PostWorkDownloadHelper;
import soltedor.SolteDor;

import org.parceler.Parcels;
import com.kuaishou.llmerchant.R;

public class PhotoDownloadDialogs {
    public static void downloadFeed(GifshowActivity activity, BaseFeed baseFeed, String source, DownloadCallback callback) {
        if (PatchProxy.applyVoidFourRefs(activity, baseFeed, source, callback, (Object) null, PhotoDownloadDialogs.class, "4")) {
            return;
        }
        // The source string is wrapped once and passed unchanged down both paths; the index -1
        // takes the i < 0 branch in startDownload.
        DownloadSource downloadSource = new DownloadSource(source);
        if (!PatchProxy.isSupport(PhotoDownloadDialogs.class) || !PatchProxy.applyVoid(new Object[]{activity, baseFeed, downloadSource, callback, Integer.valueOf(-1)}, (Object) null, PhotoDownloadDialogs.class, "5")) {
            // A null feed, an empty cover list or a single cover go straight to startDownload,
            // which does nothing for a null feed. Two or more covers, e.g. a three-image atlas,
            // open the dialog instead.
            if (baseFeed == null || ArrayUtils.isEmpty(FeedUtils.getAtlasCoverSizes(baseFeed)) || FeedUtils.getAtlasCoverSizes(baseFeed).length <= 1) {
                startDownload(activity, baseFeed, downloadSource, -1, callback);
            } else {
                showDownloadDialog(activity, baseFeed, downloadSource, -1);
            }
        }
    }

    /**
     * Fetches download info for the feed's photo and, on success, shows the options dialog with
     * the photo, response, source and picture index as arguments; i is passed through unchanged.
     */
    public static void showDownloadDialog(final GifshowActivity activity, final BaseFeed baseFeed, final DownloadSource downloadSource, final int i) {
        if (PatchProxy.isSupport(PhotoDownloadDialogs.class) && PatchProxy.applyVoidFourRefs(activity, baseFeed, downloadSource, Integer.valueOf(i), (Object) null, PhotoDownloadDialogs.class, "2")) {
            return;
        }
        // Built before the fetch and run only when PhotoDownloader delivers a response; it
        // captures the activity, feed, source and index from this call.
        DownloadInfoCallback callback = new DownloadInfoCallback() {
            @Override
            public void onSuccess(DownloadPhotoInfoResponse downloadPhotoInfoResponse) {
                if (PatchProxy.applyVoidOneRefs(downloadPhotoInfoResponse, this, getClass(), "1")) {
                    return;
                }
                QPhoto qPhoto = new QPhoto(baseFeed);
                FragmentActivity fragmentActivity = activity;
                String mSource = downloadSource.mSource;
                int picIndex = i;
                if (!PatchProxy.isSupport2(DownloadPicOptDialog.class, "1")
                        || !PatchProxy.applyVoid(new Object[]{qPhoto, fragmentActivity, downloadPhotoInfoResponse, mSource, Integer.valueOf(picIndex)}, (Object) null,
                        DownloadPicOptDialog.class, "1")) {
                    // setArguments runs before show(), as fragment arguments have to be in place
                    // before the fragment is added.
                    DownloadPicOptDialog dialog = new DownloadPicOptDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("DOWNLOAD_PHOTO", Parcels.wrap(qPhoto));
                    bundle.putParcelable("DOWNLOAD_PHOTO_INFO_RESPONSE", Parcels.wrap(downloadPhotoInfoResponse));
                    bundle.putString("DOWNLOAD_SOURCE", mSource);
                    bundle.putInt("DOWNLOAD_PIC_INDEX", picIndex);
                    dialog.setArguments(bundle);
                    dialog.show(fragmentActivity.getSupportFragmentManager(), "download_pic");
                    PatchProxy.onMethodExit(DownloadPicOptDialog.class, "1");
                }
            }

            @Override
            public void onFailure() {
                // On failure no dialog is shown; only the interface's default onFailure runs.
                DownloadInfoCallback.super.onFailure();
            }
        };
        if (!PatchProxy.applyVoidTwoRefs(baseFeed, callback, (Object) null, PhotoDownloadDialogs.class, "7")) {
            QPhoto photo = new QPhoto(baseFeed);
            if (!PatchProxy.applyVoidTwoRefs(photo, callback, (Object) null, PhotoDownloader.class, "1")) {
                // The download is refused with a toast unless the photo allows downloads or
                // belongs to the current user.
                if (!photo.isAllowPhotoDownload() && !PhotoDownloader.isOwnPhoto(photo)) {
                    KsToast.show(R.style.toast_style_info, R.string.photo_download_not_allowed);
                } else if (photo.getPhotoMeta() != null && photo.getPhotoMeta().mPostWorkInfoId >= 0) {
                    PhotoDownloader.fetchDownloadInfo(PostWorkDownloadHelper.getDownloadInfo(photo), callback, photo);
                } else {
                    PhotoDownloader.fetchDownloadInfo(((DownloadApiService) ServiceLocator.get(-258426948))
                            .getDownloadPhotoInfo(photo.getPhotoId(), QCurrentUser.ME.getId(), photo.getSource(), null, 0), callback, photo);
                }
            }
        }
    }

    /**
     * Picks and starts a download task for the feed; a null feed does nothing. A null callback is
     * replaced by SimpleDownloadCallback when SolteDor is enabled, or DefaultDownloadCallback
     * otherwise.
     */
    public static void startDownload(GifshowActivity activity, BaseFeed baseFeed, DownloadSource downloadSource, int i, DownloadCallback downloadCallback) {
        if (!PatchProxy.isSupport(PhotoDownloadDialogs.class) || !PatchProxy.applyVoid(new Object[]{activity, baseFeed, downloadSource, Integer.valueOf(i), downloadCallback}, (Object) null, PhotoDownloadDialogs.class, "1")) {
            if (baseFeed != null) {
                QPhoto qPhoto = new QPhoto(baseFeed);
                if (downloadCallback == null) {
                    if (!SolteDor.isSolteDorEnabled()) {
                        downloadCallback = new DefaultDownloadCallback();
                    } else {
                        downloadCallback = new SimpleDownloadCallback();
                    }
                }
                DownloadCallback resolvedCallback = downloadCallback;
                DownloadTask downloadTask = null;
                // A negative index means no picture was picked: atlas and long photos still go to
                // the dialog, others get a typed task. An index of 0 or more, e.g. 2, opens the
                // dialog with that index.
                if (i < 0) {
                    if (qPhoto.isAtlasPhotos() || qPhoto.isLongPhotos()) {
                        showDownloadDialog(activity, baseFeed, downloadSource, i);
                    } else {
                        // A patch may return the task itself. Otherwise the type checks run in
                        // order: single photo, KTV song, video. A photo matching none leaves
                        // downloadTask null, so nothing starts.
                        Object applyFourRefs = PatchProxy.applyFourRefs(activity, qPhoto, downloadSource, resolvedCallback, (Object) null, DownloadTaskFactory.class, "1");
                        if (applyFourRefs != PatchProxyResult.class) {
                            downloadTask = (DownloadTask) applyFourRefs;
                        } else if (qPhoto.isSinglePhoto()) {
                            downloadTask = new SinglePhotoDownloadTask(activity, qPhoto, downloadSource, resolvedCallback);
                        } else if (qPhoto.isKtvSong()) {
                            downloadTask = new KtvDownloadTask(activity, qPhoto, downloadSource, resolvedCallback);
                        } else if (qPhoto.isVideoType()) {
                            downloadTask = new VideoDownloadTask(activity, qPhoto, downloadSource, resolvedCallback);
                        }
                    }
                } else {
                    showDownloadDialog(activity, baseFeed, downloadSource, i);
                }
                // reportAction runs for every non-null feed, whether a task was built or a dialog
                // shown.
                WeaponHI.reportAction(11);
                if (downloadTask != null) {
                    downloadTask.start();
                }
            }
        }
    }
}
