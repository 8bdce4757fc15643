/*
 * Runnable that marks the stat successful and sends it under "obiwan_task_upload_cost", so any
 * stored error fields are left out of the JSON.
 */
package obiwan.upload;

public final class UploadSuccessReport implements Runnable {
	public final ObiwanUploader uploader;
	public final UploadTaskStat stat;

	public UploadSuccessReport(ObiwanUploader uploader, UploadTaskStat stat) {
		this.uploader = uploader;
		this.stat = stat;
	}

	@Override
	public final void run() {
		stat.setSuccess(true);
		uploader.reportJson("obiwan_task_upload_cost", stat.toJsonObject());
	}
}
