/*
 * Runnable queued by reportReceiveTask that sends the "obiwan_receive_task" event with only the
 * task ID and source. DuplicateCheckReport uses the same event key but adds the duplicate flag and
 * the receive time.
 */
package obiwan.upload;

import java.util.HashMap;
import java.util.Map;

public final class TaskReceivedReport implements Runnable {
	public final ObiwanUploader uploader;
	public final String taskId;
	public final int source;

	public TaskReceivedReport(ObiwanUploader uploader, String taskId, int source) {
		this.uploader = uploader;
		this.taskId = taskId;
		this.source = source;
	}

	@Override
	public final void run() {
		final Map<String,String> map = new HashMap<>();
		map.put("task_id", taskId);
		map.put("source", String.valueOf(source));
		uploader.reportCustomEvent("obiwan_receive_task", map);
	}
}
