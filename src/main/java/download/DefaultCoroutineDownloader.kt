/*
 * Wraps FileDownloader calls as suspend functions: each suspend method launches the matching
 * downloader call on the TaskExecutors IO scheduler inside coroutineScope, then joins it, so the
 * caller resumes only after that call returns.
 */
package download

import download.Downloader.ProgressListener
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.task.TaskExecutors

class DefaultCoroutineDownloader : CoroutineDownloader {
  /**
   * Both suspend methods share this instance, and Java code can replace it as a plain field.
   */
  @JvmField
  var downloader = FileDownloader()
  override fun download(
    pluginId: String, pluginVersion: Int, url: String, dist: String, md5: String?, callback: ProgressListener?
  ) {
    TODO("Not yet implemented")
  }

  override suspend fun suspendDownload(
    pluginId: String, pluginVersion: Int, url: String, dist: String, md5: String?, callback: ProgressListener?
  ) {
    coroutineScope {
      val job = launch(TaskExecutors.getIoScheduler()) {
        downloader.download(pluginId, pluginVersion, url, dist, md5, callback)
      }
      // Cancelling the caller also cancels this launched child job, because coroutineScope makes
      // it a child of the caller.
      job.join()
    }
  }

  override suspend fun suspendPreDownload(
    pluginId: String, pluginVersion: Int, url: String, dist: String, md5: String?, callback: ProgressListener?
  ) {
    coroutineScope {
      val job = launch(TaskExecutors.getIoScheduler()) {
        // The join below waits only until downloadAsync returns.
        downloader.downloadAsync(pluginId, pluginVersion, url, dist, md5, callback)
      }
      job.join()
    }
  }

  override fun downloadAsync(
    pluginId: String, pluginVersion: Int, url: String, dist: String, md5: String?, callback: ProgressListener?
  ) {
    TODO("Not yet implemented")
  }
}
