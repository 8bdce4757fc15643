/*
 * Callback reporting success, failure with an exception, or progress as a name with status and
 * total values.
 */
package app.garsalin;

public interface ProgressCallback {
    public void onSuccess();

    public void onFailure(Exception ex);

    public void onProgress(String name, Integer status, Integer total);
}
