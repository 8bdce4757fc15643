/*
 * Receives an upload's result ids, its failure code and message, or its progress percentage.
 */
package obiwan;

public interface UploadCallback {

  void onSuccess(String fileId, String fid);

  void onFailure(int code, String msg);

  void onProgress(double percent);
}
