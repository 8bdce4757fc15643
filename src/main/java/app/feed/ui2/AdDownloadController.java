/*
 * Declares a Readiness contract around APK download tasks. The calls that start, update, retry,
 * resume, cancel or fail a task return an io.reactivex Observable of APKDownloadTask. startBatch,
 * the dialog methods and registerListener report back through listeners or callbacks instead.
 * Dialog and permission methods take an Activity and an AdModel, and install takes a file path
 * plus InstallParams.
 */
package app.feed.ui2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.commercial.model.APKDownloadTask;
import com.velbeno.gifshow.commercial.model.AdDownloadCenterSource;
import com.velbeno.gifshow.commercial.model.AdDownloaderType;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

import app.ad.AdModel;
import app.factory.Readiness;
import app.model.InstallParams;
import app.observer.Observer;
import app.splash2.AppInfo;
import kotlin.Unit;

/**
 * Tasks are addressed either by int taskId, through the io.reactivex.Observable methods, or by String key, through
 * registerListener, remove, getStatusOf and findTask.
 */
public interface AdDownloadController extends Readiness {
    void addObserver(Observer callback);

    void pause();

    void cancelAll();

    io.reactivex.Observable<APKDownloadTask> enqueue(int taskId, DownloadTask.DownloadRequest request, QPhoto photo);

    /**
     * Unlike enqueue, this takes a non-null AppInfo and AdDownloaderType in place of a QPhoto.
     */
    io.reactivex.Observable<APKDownloadTask> startDownload(
            int taskId,
            DownloadTask.DownloadRequest request,
            @androidx.annotation.NonNull AppInfo appInfo,
            @androidx.annotation.NonNull AdDownloaderType downloaderType
    );

    /**
     * Has no return value, unlike enqueue and startDownload; callers pass their own
     * DownloadListener list and a force flag instead.
     */
    void startBatch(
            DownloadTask.DownloadRequest request,
            AdModel adInfo,
            AdDownloaderType downloaderType,
            List<DownloadListener> listeners,
            boolean force
    );

    /**
     * Gives both an immediate boolean and a later Integer through the Consumer. showConfirm has
     * the same shape, with an extra item list of unknown element type.
     */
    boolean showDialog(Activity activity, AdModel adInfo, androidx.core.util.Consumer<Integer> callback);

    boolean showConfirm(Activity activity, AdModel adInfo, List<?> items, androidx.core.util.Consumer<Integer> callback);

    /**
     * The outcome arrives as a Boolean passed to a Kotlin Function1 that returns Unit.
     */
    void showPermission(Activity activity, AdModel adInfo, kotlin.jvm.functions.Function1<Boolean, Unit> callback);

    void openSettings(Activity activity, AdModel adInfo);

    void showCenter(Context context, AdDownloadCenterSource source);

    void attachDownloadView(Context context, View view);

    void onAction(AdModel adInfo, String actionJson);

    void setPriority(int priority);

    /**
     * Listeners are keyed by a non-null String; unregisterListener takes the same key and listener
     * pair.
     */
    void registerListener(@androidx.annotation.NonNull String key, @androidx.annotation.NonNull DownloadListener listener);

    void unregisterListener(@androidx.annotation.NonNull String key, @androidx.annotation.NonNull DownloadListener listener);

    void setState(int state);

    io.reactivex.Observable<List<APKDownloadTask>> listTasks();

    io.reactivex.Observable<APKDownloadTask> queryTask(int taskId);

    /**
     * updateTask, retry and resume share the argument order taskId, progress, timestamp, so
     * callers must keep that order across all three. onError takes a Throwable in place of the
     * timestamp.
     */
    io.reactivex.Observable<APKDownloadTask> updateTask(int taskId, long progress, long timestamp);

    io.reactivex.Observable<APKDownloadTask> retry(int taskId, long progress, long timestamp);

    io.reactivex.Observable<APKDownloadTask> cancel(int taskId);

    io.reactivex.Observable<APKDownloadTask> onError(int taskId, long progress, Throwable error);

    io.reactivex.Observable<QPhoto> fetchPhoto(QPhoto photo);

    io.reactivex.Observable<Integer> getCount();

    io.reactivex.Observable<APKDownloadTask> resume(int taskId, long progress, long timestamp);

    io.reactivex.Observable<Integer> getProgress();

    String formatError(Throwable error);

    void install(String path, AdModel adInfo, String packageName, InstallParams params);

    boolean isDownloading(AdModel adInfo);

    DownloadListener getDownloadListener(BaseFeed feed);

    String getUrl();

    int getPendingCount();

    void remove(String key);

    boolean isPaused(AdModel adInfo);

    String getMd5(String path);

    @androidx.annotation.NonNull String getFileName();

    void reportProgress(int taskId, long progress);

    APKDownloadTask.DownloadStatus getStatusOf(String key);

    APKDownloadTask findTask(String key);
}
