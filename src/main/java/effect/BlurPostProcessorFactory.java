/*
 * Builds a postprocessor that blurs a copied bitmap in place over its full width and height with
 * the given radius. Before the normal path runs, each method calls PatchProxy. Whenever its result
 * is not PatchProxyResult.class, that result replaces the factory's own. Whenever the void call
 * returns true, the blur is skipped.
 */
package effect;

import android.content.Context;
import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import blur.BlurUtils;

import postprocess.PostprocessorFactory;

import image.postprocessor.BasePostprocessor;
import image.postprocessor.Postprocessor;

public class BlurPostProcessorFactory implements PostprocessorFactory.Factory {
    @Override
    public Postprocessor createPostProcessor(final int radius, Context context) {
        Object result = PatchProxy.applyIntObject(BlurPostProcessorFactory.class, "1", this, radius, context);
        if (result != PatchProxyResult.class) {
            return (Postprocessor) result;
        }
        return new BasePostprocessor() {
            @Override
            public void onCopied(Bitmap bitmap) {
                if (PatchProxy.applyVoidOneRefs(bitmap, this, getClass(), "1")) {
                    return;
                }
                // The blur works on the bitmap it is given, starting at (0, 0) and covering its
                // whole size, and the radius is the one captured from the factory call.
                BlurUtils.blur(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), 0, radius);
            }

            @Override
            @androidx.annotation.NonNull
            public String getName() {
                // Returns a fixed name that is the same for every radius.
                return "QEffectBlurPostProcessor";
            }
        };
    }
}
