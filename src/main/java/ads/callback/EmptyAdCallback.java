/*
 * Marker callback that adds no methods and keeps only the inherited isHandled check.
 */
package ads.callback;

public interface EmptyAdCallback extends BaseAdCallback {
}
