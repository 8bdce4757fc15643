/*
 * Predicate used by DuplicateCheckReport that keeps incoming tasks with a non-empty taskId. As a
 * side effect it appends each kept ID to newTaskIds and sets duplicateFlags[0] when that ID is
 * already in receivedIds.
 */
package obiwan.upload;

import android.text.TextUtils;

import com.kwai.logger.upload.retrieve.azeroth.RetrieveResponse;

import io.reactivex.functions.Predicate;

import java.util.List;

public final class DuplicateTaskFilter implements Predicate {
	/**
	 * 已经收到的
	 */
	public final List receivedIds;
	/**
	 * false: 新接到的 taskId中不重复(默认)
	 * true: 新接到的 taskId中有重复
	 */
	public final boolean[] duplicateFlags;
	/**
	 * 新接到的id
	 */
	public final List newTaskIds;

	public DuplicateTaskFilter(List receivedIds, boolean[] duplicateFlags, List newTaskIds) {
		this.receivedIds = receivedIds;
		this.duplicateFlags = duplicateFlags;
		this.newTaskIds = newTaskIds;
	}
	@Override
	public final boolean test(Object item) {
		RetrieveResponse.Task task = (RetrieveResponse.Task) item;
		boolean isEmptyId = TextUtils.isEmpty(task.taskId);
		if (!isEmptyId) {
			// The flag is only ever set and never cleared, so a single match marks the whole
			// batch.
			if (receivedIds.contains(task.taskId)) {
				duplicateFlags[0] = true;
			}
			newTaskIds.add(task.taskId);
		}
		return !isEmptyId;
	}
}
