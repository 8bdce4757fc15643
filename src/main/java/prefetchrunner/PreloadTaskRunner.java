package prefetchrunner;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.hodor.AbstractHodorPreloadTask;

/**
 * Submits preload tasks to the media engine and hands each task's reports on to the one callback,
 * with the task they belong to.
 */
public class PreloadTaskRunner {
    public static volatile PreloadTaskRunner instance;

    public PreloadTaskCallback callback;

    public void submit(final AbstractHodorPreloadTask task) {
        task.setAwesomeCacheCallback(new AwesomeCacheCallback() {
            @Override
            public void onSessionProgress(AcCallBackInfo info) {
                if (callback != null) {
                    callback.onSessionProgress(info, task, info == null ? 0L : info.progressPosition);
                }
            }

            @Override
            public void onDownloadFinish(AcCallBackInfo info) {
                if (callback != null) {
                    callback.onDownloadFinish(info, task, info == null ? 0L : info.progressPosition);
                }
            }
        });
        task.submit();
    }
}
