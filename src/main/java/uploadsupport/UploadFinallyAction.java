/*
 * An RxJava Action that logs the file path of the mapper's upload, read from its reference when
 * the action runs, as the upload ends.
 */
package uploadsupport;

import com.kwai.locallife.upload.utils.TokenUploadMapper;
import com.velbeno.utility.Log;

import io.reactivex.functions.Action;

/** Notes the end of the mapper's upload, however it ended. */
public final class UploadFinallyAction implements Action {
    public final TokenUploadMapper<?, ?> mapper;

    public UploadFinallyAction(TokenUploadMapper<?, ?> mapper) {
        this.mapper = mapper;
    }

    @Override
    public void run() {
        Log.d("RxRickon", "upload finished filePath=" + mapper.filePathRef.get());
    }
}
