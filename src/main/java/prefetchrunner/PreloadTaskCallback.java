package prefetchrunner;

import com.kwai.video.cache.AcCallBackInfo;
import com.kwai.video.hodor.AbstractHodorPreloadTask;

/** What the runner reports of each submitted task: state changes and finished downloads, with the bytes done. */
public interface PreloadTaskCallback {
    void onSessionProgress(AcCallBackInfo info, AbstractHodorPreloadTask task, long bytes);

    void onDownloadFinish(AcCallBackInfo info, AbstractHodorPreloadTask task, long bytes);
}
