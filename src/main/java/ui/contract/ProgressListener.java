/*
 * Callback that receives progress updates as a single float value.
 */
package ui.contract;

public interface ProgressListener {
	void onProgress(float progress);
}
