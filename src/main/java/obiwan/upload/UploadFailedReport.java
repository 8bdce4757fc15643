/*
 * Runnable queued by reportUploadFailed that marks the shared stat as failed, stores the error
 * code and message on it, and sends it under "obiwan_task_upload_cost". Because success is false,
 * the JSON includes both error fields.
 */
package obiwan.upload;

public final class UploadFailedReport implements Runnable {
	public final ObiwanUploader uploader;
	public final UploadTaskStat stat;
	public final String errorMessage;
	public final int errorCode;

	public UploadFailedReport(ObiwanUploader uploader, UploadTaskStat stat, String errorMessage, int errorCode) {
		this.uploader = uploader;
		this.stat = stat;
		this.errorMessage = errorMessage;
		this.errorCode = errorCode;
	}

	@Override
	public final void run() {
		stat.setSuccess(false);
		stat.errorMsg = errorMessage;
		stat.errorCode = errorCode;
		uploader.reportJson("obiwan_task_upload_cost", stat.toJsonObject());
	}
}
