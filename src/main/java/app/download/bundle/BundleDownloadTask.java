/*
 * Builds a download request from a BundleDownloadConfig and hands it to the DownloadManager
 * singleton, with the task itself as the listener. Each listener event is then forwarded to the
 * BundleDownloadCallback: start, progress bytes, completion with the target File, cancellation and
 * error. start must run first, because only it registers this object with the manager. It returns
 * the manager's task id.
 */
package app.download.bundle;

import bundle.BundleDownloadCallback;
import bundle.BundleDownloadConfig;

import com.velbeno.download.DownloadListener;
import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadTask;

import java.io.File;
import java.util.Set;

/**
 * Bundle 下载任务
 */
public class BundleDownloadTask extends DownloadListener {
	public BundleDownloadConfig config;
	public BundleDownloadCallback callback;

	public BundleDownloadTask(BundleDownloadConfig config, BundleDownloadCallback callback) {
		this.config = config;
		this.callback = callback;
	}

	public int start() {
		DownloadTask.DownloadRequest request = new DownloadTask.DownloadRequest(config.url)
				.setDestinationDir(config.destinationDir)
				.setBizInfo(":ks-kernels:framework-krn:init", "dynamic_bridge", null)
				.setAllowedNetworkTypes(3)
				.setDestinationFileName(config.fileName)
				.setRetryTimes(config.retryTimes)
				.setNeedCDNReport(true);
		request.setDownloadTaskType(DownloadTask.DownloadTaskType.IMMEDIATE);

		// Two fixed presets are sent to the library unchanged. High priority sets QoS class 0 and
		// priority 1000. Any other request sets class 8 and priority 3000.
		if (config.highPriority) {
			request.setTaskQosClass(0);
			request.setPriority(1000);
		} else {
			request.setTaskQosClass(8);
			request.setPriority(3000);
		}

		Set<String> keySet = DownloadManager.sKeySet;
		// The returned id is what BundleDownloader passes back to callers, who use it later for
		// pause and cancel.
		return DownloadManager.getInstance().start(request, this);
	}

	@Override
	public void onStarted(DownloadTask downloadTask) {
		callback.start();
	}

	@Override
	public void onProgress(DownloadTask downloadTask, long bytesWritten, long totalBytes) {
		callback.onProgress(bytesWritten, totalBytes);
	}

	@Override
	public void onCompleted(DownloadTask downloadTask) {
		// The File is built from the same destinationDir and fileName that were set on the
		// request, so it points to where the download was told to write.
		callback.onComplete(new File(config.destinationDir, config.fileName));
	}

	@Override
	public void onCanceled(DownloadTask downloadTask) {
		callback.onCancel();
	}

	@Override
	public void onError(DownloadTask downloadTask, Throwable error) {
		callback.error(error);
	}
}
