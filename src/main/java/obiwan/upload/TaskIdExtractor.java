/*
 * Stateless mapper, used through the shared INSTANCE, that turns a RetrieveResponse.Task into its
 * taskId; any other item type fails the cast.
 */
package obiwan.upload;

import com.kwai.logger.upload.retrieve.azeroth.RetrieveResponse;

import io.reactivex.functions.Function;

public final class TaskIdExtractor implements Function {

	public static final TaskIdExtractor INSTANCE = new TaskIdExtractor();

	@Override
	public final Object apply(Object task) {
		return ((RetrieveResponse.Task) task).taskId;
	}
}
