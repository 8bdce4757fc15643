/*
 * An RxJava Action that, when run, tells the mapper's progress listener that the upload finished.
 * It passes on the token taken from the token-application response it was built with.
 */
package uploadsupport;

import com.kwai.locallife.upload.utils.TokenUploadMapper;
import com.kwai.locallife.upload.utils.UploadTokenHelperV2;

import io.reactivex.functions.Action;

/** Tells the mapper's listener that the upload made with the response's token has completed. */
public final class UploadCompleteAction implements Action {
    public final TokenUploadMapper<?, ?> mapper;
    public final UploadTokenHelperV2.ApplyTokenResponse response;

    public UploadCompleteAction(TokenUploadMapper<?, ?> mapper, UploadTokenHelperV2.ApplyTokenResponse response) {
        this.mapper = mapper;
        this.response = response;
    }

    @Override
    public void run() {
        // With no listener nothing is told. A response without data gives the listener a null
        // token rather than throwing.
        if (mapper.progressListener != null) {
            UploadTokenHelperV2.ApplyTokenResponse.Data data = response.getData();
            mapper.progressListener.onComplete(data != null ? data.getToken() : null);
        }
    }
}
