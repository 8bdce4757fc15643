package image.postprocessor;

import com.facebook.imagepipeline.request.RepeatedPostprocessorRunner;

/**
 * Postprocessor that can also be given a runner callback (the image library's repeated-postprocessor
 * runner).
 */
public interface CallbackPostprocessor extends Postprocessor {
  void setCallback(RepeatedPostprocessorRunner callback);
}
