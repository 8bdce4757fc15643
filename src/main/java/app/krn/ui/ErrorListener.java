/*
 * Adds an onError callback taking a Throwable that may be null.
 */
package app.krn.ui;

import host.KrnErrorListener;
import org.jetbrains.annotations.Nullable;

public interface ErrorListener extends KrnErrorListener {
    void onError(@Nullable Throwable e);
}
