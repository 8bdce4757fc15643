package app.bridge3;

import android.app.Activity;

import app.download.KrnPageLoadTimeReport;
import app.factory.Readiness;

import com.velbeno.download.DownloadTask;

import f0.a_2;

import io.reactivex.Observable;

import app.metrics.PageMetrics;

import java.util.Map;

/**
 * 下载桥接接口
 */
public interface DownloadBridge extends Readiness {
    int handleAction(@a_2 Activity activity, @a_2 PageMetrics actionBuilder);
    DownloadTask createDownloadTask(@a_2 KrnPageLoadTimeReport context);
    void setPlaying(String actionId, boolean value);
    /**
     * Qualified names are needed here and below because app.model and app.download each have a
     * ServiceHolder, so importing both would clash.
     */
    app.model.ServiceHolder resolveModel(String type);
    Observable<Object> requestData(@a_2 Activity activity);
    boolean isTabEnabled(int config);
    void release();
    boolean isSupported(String key);
    long calculateDelay(@a_2 Map<String, Object> cache);
    app.download.ServiceHolder createPageModel(Activity mainTab, KrnPageLoadTimeReport context);
}
