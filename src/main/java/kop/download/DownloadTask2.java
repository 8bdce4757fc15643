/*
 * Handle to a created download, exposing only cancellation.
 */
package kop.download;

public interface DownloadTask2 {

  void cancel();
}
