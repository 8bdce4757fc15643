package app.runtime;

/**
 * Activity that passes the results of permission requests on to a {@link
 * PermissionResultListener}.
 */
public interface PermissionAwareActivity {
  /**
   * Request permissions from the activity; the results for {@code requestCode} are passed to
   * {@code listener}.
   *
   * @param permissions permissions to request
   * @param requestCode requestCode to use with these permissions
   * @param listener listener to pass the result to
   */
  public void requestPermissions2(String[] permissions, int requestCode, PermissionResultListener listener);

  /**
   * Determines whether the given process and user have the specified permission.
   */
  public int checkPermission(String permission, int pid, int uid);

  /**
   * Determines whether the application has the specified permission.
   */
  public int checkSelfPermission(String permission);

  /**
   * Returns whether the given app should show a rationale for granting a given permission.
   */
  public boolean shouldShowRequestPermissionRationale(String permission);
}
