/*
 * Runnable that asks the package manager to fetch the package detail for one identity. It does
 * nothing for a blank identity, an uninitialised manager, or an identity whose detail the current
 * response already holds; otherwise it submits a PackageFetchTask to the manager's async executor.
 */
package eve.kit.wrapper

import app.pack.PackageFetchTask
import com.kwai.sdk.eve.EveManager
import com.kwai.sdk.eve.internal.common.utils.EveLog

/**
 * desc: request target task package detail
 */
internal class PackageRequestTask(private val identity: String?) : Runnable {
  override fun run() {
    val packageManager = EveManager.packageManager
    EveLog.i("EPM#requestTaskPackage : ===> identity = $identity")
    if (identity.isNullOrBlank()) {
      EveLog.w("EPM#requestTaskPackage : param identity is null or blank ===>")
    } else if (!packageManager.initCompleted) {
      EveLog.w("EPM#requestTaskPackage : has not init completed ===> identity = $identity")
    } else {
      val response = packageManager.packageResponse
      if (response != null) {
        // the response for this identity has already been fetched
        if (identity == response.packageDetail?.identity) {
          EveLog.w("EPM#requestTaskPackage : has fetch the response ===> identity = $identity")
          return
        }
      }
      // Also reached when no response exists yet or when the response belongs to another identity.
      packageManager.mAsyncExecutorService.submit(PackageFetchTask(packageManager, identity))
    }
  }
}
