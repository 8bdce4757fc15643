/*
 * Contract for code that runs one bridge method. It is registered with a LiveJsMethod and a
 * ServiceManager. invoke then gets the calling source, a LiveJsCommandCallback for the result, and
 * a LiveJsInvokerCallback. Through that callback the invoker reaches the platform, loading state,
 * session filter, fragment checks, refresh and event dispatch, and destroy ends it.
 */
package app.live.jsbridge;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.disposables.Disposable;
import ty.ServiceManager;


public interface LiveJsInvoker {
    @Nullable Class<? extends Object> getInvokerClass();

    void registerMethod(@NotNull LiveJsMethod methodBridge, @NotNull ServiceManager serviceManager);

    void invoke(@NotNull LiveJsSource source, @NotNull LiveJsCommandCallback callback, @NotNull LiveJsInvokerCallback invokerCallback);

    public interface LiveJsInvokerCallback {
        @NotNull LiveJsPlatform getContext();

        void setLoading(boolean visible);

        @Nullable LiveSessionFilter getFilter();

        void onFinish();

        boolean isFragmentAllowed(@NotNull Fragment fragment, @Nullable String fragmentTag);

        boolean isFragmentBlocked(@NotNull Fragment fragment, @Nullable String fragmentTag);

        void refresh();

        void dispatchEvent(@NotNull Disposable event);
    }
    void destroy();
}
