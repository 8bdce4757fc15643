/*
 * Starts an update check and reports the outcome through Callback2: a Throwable on failure, or
 * CheckUpdateData on success.
 */
package template.update;

import com.tachikoma.template.manage.template.CheckUpdateData;

public interface UpdateChecker {

  void checkUpdate(Callback2 callback);

  interface Callback2 {

    void onFailure(Throwable error);

    void onSuccess(CheckUpdateData result);
  }
}
