package telnelix;

import krncontext.PageContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KrnErrorListener {
    /**
     * type is an ExceptionType ordinal; the context may be null, the throwable must not.
     */
    void onError(int type, @Nullable PageContext krnContext, @NotNull Throwable throwable);
}
