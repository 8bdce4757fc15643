package app.krn.ui;

import org.jetbrains.annotations.Nullable;

public interface ErrorListener {
    void onError(@Nullable Throwable e);
}
