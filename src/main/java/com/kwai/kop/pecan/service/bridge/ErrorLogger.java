/*
 * Serves as the shared RxJava error consumer for interval tasks: each error that reaches accept is
 * written at level 2 to the config store held by KskManager's lazy config, unless PatchProxy
 * reports the call handled first.
 */
package com.kwai.kop.pecan.service.bridge;

import com.kwai.kop.pecan.KskManager;
import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {

  public static final ErrorLogger instance = new ErrorLogger();

  @Override
  public void accept(Object error) {
    if (PatchProxy.applyVoidOneRefs(error, this, ErrorLogger.class, "1")) {
      return;
    }

    KskManager.instance.getLazyConfig().getConfigStore().log(2, "schedule task failed, error: " + error);
  }
}
