package obiwan.upload;

import com.kwai.logger.upload.retrieve.azeroth.RetrieveResponse;

import in3.o_2;

/**
 * Turns each item into its taskId. Items must be RetrieveResponse.Task, or the cast throws.
 */
public final class TaskIdExtractor implements o_2 {

	public static final TaskIdExtractor INSTANCE = new TaskIdExtractor();

	@Override
	public final Object apply(Object task) {
		return ((RetrieveResponse.Task) task).taskId;
	}
}
