package postprocess;

import android.content.Context;

import image.postprocessor.Postprocessor;

/** Makes the image post-processor of an effect. */
public final class PostprocessorFactory {
    private PostprocessorFactory() {
    }

    public interface Factory {
        Postprocessor createPostProcessor(int radius, Context context);
    }
}
