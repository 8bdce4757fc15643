/*
 * Extends LoadingListener with a refresh type change callback; the three load callbacks are
 * redeclared with the same signatures.
 */
package app.refresh;

import app.loading.LoadingListener;

import com.velbeno.gifshow.refresh.RefreshType;

public interface RefreshListener extends LoadingListener {

  void onRefreshTypeChanged(RefreshType refreshType);

  @Override
  public void onLoadStart();

  @Override
  public void onLoadFinish();

  @Override
  public void onLoadError(Throwable error);
}
