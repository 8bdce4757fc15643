/*
 * Callback type with one no-argument hook, onIntercept.
 */
package app.yoda.cache;

public interface LoadIntercept {
    void onIntercept();
}
