/*
 * Shared RxJava error handler that logs each throwable through CookieLogger unless the patch hook
 * handles it; CookieManager2 passes INSTANCE to its event subscription.
 */
package cookie;

import com.kwai.robust.PatchProxy;

import cookielog.CookieLogger;

/**
 * 统一的错误处理
 */
public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(
            Throwable throwable
    ) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, ErrorConsumer.class, "1")) {
            return;
        }

        CookieLogger.INSTANCE.error(throwable);
    }
}
