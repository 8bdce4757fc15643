/*
 * Launches sharing on a non-null activity from a ShareDataSource.
 */
package share.core;

import android.app.Activity;

import app.share.callback.ShareDataSource;

public interface ShareDialogLauncher {

  void launch(@androidx.annotation.NonNull Activity activity, ShareDataSource dataSource);
}
