/*
 * Builds and sends one "obiwan_receive_task" event for a batch of incoming tasks. It first
 * collects the task IDs of the already-received queue. Each incoming item then passes through
 * DuplicateTaskFilter, which fills a list of non-empty IDs and a shared one-element flag. The
 * list, the flag, a boot-relative receive time and a fixed source of 1 become the event parameters
 * handed to ObiwanUploader.reportCustomEvent.
 */
package obiwan.upload;

import android.os.SystemClock;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class DuplicateCheckReport implements Runnable {
	public final ObiwanUploader uploader;
	public final Queue receivedTasks;
	public final Collection incomingTaskIds;

	public DuplicateCheckReport(ObiwanUploader uploader, Queue receivedTasks, Collection incomingTaskIds) {
		this.uploader = uploader;
		this.receivedTasks = receivedTasks;
		this.incomingTaskIds = incomingTaskIds;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		// A one-element array, so that DuplicateTaskFilter can set it from inside the stream.
		final boolean[] isDuplicateFlags = new boolean[]{false};
        List receivedTaskIds = (List) Observable.fromIterable(receivedTasks)
                .map(TaskIdExtractor.INSTANCE)
                .toList()
                .blockingGet();

        final List taskIds = new ArrayList(incomingTaskIds.size());
        // fromIterable emits synchronously on subscribe, so taskIds and the flag are complete
        // before the parameters below read them. For example, received IDs [a, b] and incoming IDs
        // [c, a, empty] give taskIds [c, a] and is_duplicated true.
        Observable.fromIterable(incomingTaskIds)
                .filter(new DuplicateTaskFilter(receivedTaskIds, isDuplicateFlags, taskIds))
                .subscribe();

		final Map<String, String> params = new HashMap<>();
		final String taskIdsString = taskIds.toString();
		params.put("task_id", taskIdsString);
		params.put("is_duplicated", String.valueOf(isDuplicateFlags[0]));
		//接收时间、来源
		long receiveTimestamp = SystemClock.elapsedRealtime();
		params.put("receive_timestamp", String.valueOf(receiveTimestamp));
		int source = 1;
		params.put("source", String.valueOf(source));
		uploader.reportCustomEvent("obiwan_receive_task", params);
	}
}
