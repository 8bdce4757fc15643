package app.runtime;

/**
 * Receives the results of permission requests.
 */
public interface PermissionResultListener {
  /**
   * Called with the permissions of a request and whether each was granted.
   *
   * @return {@code true} if the callback was intended for this listener.
   */
  public boolean onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults);
}
