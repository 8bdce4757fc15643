package image.postprocessor;

/**
 * Postprocessor that can also be given a PageMetrics callback.
 */
public interface CallbackPostprocessor extends Postprocessor {
  void setCallback(PageMetrics callback);
}
