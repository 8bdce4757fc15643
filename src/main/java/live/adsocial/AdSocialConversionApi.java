/*
 * Declares a live component contract for conversion tasks, with enablement and readiness checks, a
 * tracker accessor, and status queries and task submission that report back through callbacks.
 */
package live.adsocial;

import com.kuaishou.livestream.message.nano.LiveAdSocialMessages;

import component.LiveComponent;
import tracking.ConversionTracker;
import app.util5.Consumer;

/**
 * 广告转化任务 API
 */
public interface AdSocialConversionApi extends LiveComponent {
    boolean isConversionEnabled();

    ConversionTracker getConversionTracker();

    void queryTaskStatus(long screenId, int taskType, Consumer<Integer> callback);

    /**
     * The submission outcome comes back through the Boolean callback, not as a return value.
     */
    void submitConversionTask(LiveAdSocialMessages.LiveAdSocialConversionTask task, boolean forceNotifyConversionResult, boolean isRetryTask, Consumer<Boolean> callback);

    void setMaxRetries(int maxRetries);

    boolean isTaskRunning();

    boolean isReady();
}
