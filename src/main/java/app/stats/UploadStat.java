/*
 * Abstract read-only pair of counters for uploads and failed uploads.
 */
package app.stats;

public abstract class UploadStat {
  public abstract int getUploadCount();
  public abstract int getUploadFailCount();
}
