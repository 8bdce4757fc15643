package download

import download.Downloader.ProgressListener

/**
 * A plugin downloader whose downloads can also be awaited from a coroutine.
 */
interface CoroutineDownloader : Downloader {
  suspend fun suspendDownload(
    pluginId: String, pluginVersion: Int, url: String, dist: String, md5: String?, callback: ProgressListener?
  )

  suspend fun suspendPreDownload(
    pluginId: String, pluginVersion: Int, url: String, dist: String, md5: String?, callback: ProgressListener?
  )
}
