/*
 * Declares the download-side bridge contract, extending Readiness, for handling actions, creating
 * download tasks and page models, requesting data as an Observable, checking support by key and
 * computing a delay from a map.
 */
package app.bridge3;

import android.app.Activity;

import app.download.KrnPageLoadTimeReport;
import app.factory.Readiness;

import com.velbeno.download.DownloadTask;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import app.metrics.PageMetrics;

import java.util.Map;

/**
 * 下载桥接接口
 */
public interface DownloadBridge extends Readiness {
    int handleAction(@NonNull Activity activity, @NonNull PageMetrics actionBuilder);
    DownloadTask createDownloadTask(@NonNull KrnPageLoadTimeReport context);
    void setPlaying(String actionId, boolean value);
    app.model.ServiceHolder resolveModel(String type);
    Observable<Object> requestData(@NonNull Activity activity);
    boolean isTabEnabled(int config);
    void release();
    boolean isSupported(String key);
    long calculateDelay(@NonNull Map<String, Object> cache);
    app.download.ServiceHolder createPageModel(Activity mainTab, KrnPageLoadTimeReport context);
}
