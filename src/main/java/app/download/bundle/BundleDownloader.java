/*
 * Implements Downloader by checking its arguments, starting a BundleDownloadTask, and sending
 * pause or cancel requests by id to the DownloadManager singleton.
 */
package app.download.bundle;

import android.annotation.SuppressLint;

import bundle.BundleDownloadCallback;
import bundle.BundleDownloadConfig;
import bundle.Downloader;

import com.velbeno.download.DownloadManager;

import logging.KrnLogger;

public class BundleDownloader implements Downloader {

	@SuppressLint("RestrictedApi")
	@Override
	public int download(BundleDownloadConfig config, final BundleDownloadCallback callback) {
		// A null config or a null callback logs the same message and returns -1, so no task is
		// started.
		if (config == null) {
			KrnLogger.i("Bundle下载参数为空或者回调为空");
			return -1;
		}

		if (callback == null) {
			KrnLogger.i("Bundle下载参数为空或者回调为空");
			return -1;
		}

		return new BundleDownloadTask(config, callback).start();
	}

	@Override
	public void pause(int id) {
		DownloadManager.getInstance().pause(id);
	}

	@Override
	public void cancel(int id) {
		DownloadManager.getInstance().cancel(id);
	}
}
