/*
 * An RxJava mapping step that reports the progress of each upload task state to the mapper's
 * listener and then passes the same task on unchanged.
 */
package uploadsupport;

import com.kwai.locallife.upload.utils.TokenUploadMapper;
import com.kwai.locallife.upload.utils.UploadTokenHelperV2;

import io.reactivex.functions.Function;

import lorvoria.UploadTask2;

/** Passes each state of the upload on, telling the mapper's listener its progress. */
public final class UploadResultMapper<T, R> implements Function<UploadTask2, UploadTask2> {
    public final TokenUploadMapper<T, R> mapper;
    public final UploadTokenHelperV2.ApplyTokenResponse response;

    public UploadResultMapper(TokenUploadMapper<T, R> mapper, UploadTokenHelperV2.ApplyTokenResponse response) {
        this.mapper = mapper;
        this.response = response;
    }

    @Override
    public UploadTask2 apply(UploadTask2 task) {
        // With no listener set, the task is still returned, so the stream goes on.
        if (mapper.progressListener != null) {
            mapper.progressListener.onProgress(task.getProgress());
        }
        return task;
    }
}
