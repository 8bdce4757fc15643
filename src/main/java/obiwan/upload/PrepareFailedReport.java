/*
 * Runnable queued by reportPrepareFailed that sends the "obiwan_prepare_task_failed" event with an
 * empty map, which reportCustomEvent fills with its stamp fields.
 */
package obiwan.upload;

import java.util.HashMap;

public final class PrepareFailedReport implements Runnable {
	public final ObiwanUploader uploader;

	public PrepareFailedReport(ObiwanUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public final void run() {
		uploader.reportCustomEvent("obiwan_prepare_task_failed", new HashMap<String, String>());
	}
}
