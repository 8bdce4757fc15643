/*
 * Formats upload progress, failure messages and success ids into info-level lines under the
 * "ObiwanUploader" tag, sent through LogFacade.
 */
package obiwan;

public final class ObiwanLogger {

  public static void logPercent(UploadCallback callback, double percent) {
    LogFacade.info("ObiwanUploader", "percent:" + percent);
  }

  public static void logUploadFailed(UploadCallback callback, int code, String msg) {
    LogFacade.info("ObiwanUploader", "upload failed:" + msg);
  }

  /**
   * Both identifiers are joined with a comma, e.g. "upload success:f1, f2".
   */
  public static void logUploadSuccess(UploadCallback callback, String fileId, String fid) {
    LogFacade.info("ObiwanUploader", "upload success:" + fileId + ", " + fid);
  }
}
