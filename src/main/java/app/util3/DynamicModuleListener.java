/*
 * Receives retry clicks and the final success or failure of a module install.
 */
package app.util3;

import org.jetbrains.annotations.Nullable;

public interface DynamicModuleListener {

    public void onRetry();

    public void onFailure(int retryTimes, @Nullable Exception e, boolean isUserCanceled);

    public void onSuccess(int retryTimes);

}
