/*
 * Turns page and app lifecycle callbacks into fixed native events, each sent through
 * EventDispatcher2 with null data. Page reentry and leave go to listeners registered with the root
 * view's Context. Foreground and background go to listeners bound to the React application's
 * CatalystInstance. EventDispatcher2's static setup registers an instance of this class with
 * AppLifecycle. These events reach only registered records; they do not go through
 * KrnManager.emitEventToJs, as EventForwarder.send does.
 */
package app.krn;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactRootView;
import com.kwai.robust.PatchProxy;

import krncontext.PageContext;

import org.jetbrains.annotations.NotNull;

import app.lifecycle.LifecycleListener;

import kotlin.jvm.internal.Intrinsics;

public final class RnLifecycleObserver implements LifecycleListener {

    @Override
    public void onReentry(@NotNull ReactRootView rootView, @NotNull PageContext context) {
        if (PatchProxy.applyVoidTwoRefs(rootView, context, this, RnLifecycleObserver.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        // Only records whose stored Context equals the root view's Context receive this event. The
        // PageContext argument is only null-checked.
        EventDispatcher2.INSTANCE.sendEventForContext(rootView.getContext(), "native_reentry", null);
    }

    @Override
    public void onLeave(@NotNull ReactRootView rootView, @NotNull PageContext context) {
        if (PatchProxy.applyVoidTwoRefs(rootView, context, this, RnLifecycleObserver.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(context, "context");
        EventDispatcher2.INSTANCE.sendEventForContext(rootView.getContext(), "native_leave", null);
    }

    @Override
    public void onForeground(@NotNull ReactApplicationContext reactApplicationContext) {
        if (PatchProxy.applyVoidOneRefs(reactApplicationContext, this, RnLifecycleObserver.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactApplicationContext");
        // Matching is by instance, so every record on that CatalystInstance registered for
        // native_foreground receives the event. A null CatalystInstance sends nothing.
        EventDispatcher2.INSTANCE.sendEventForInstance(reactApplicationContext.getCatalystInstance(), "native_foreground", null);
    }

    @Override
    public void onBackground(@NotNull ReactApplicationContext reactApplicationContext) {
        if (PatchProxy.applyVoidOneRefs(reactApplicationContext, this, RnLifecycleObserver.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactApplicationContext");
        EventDispatcher2.INSTANCE.sendEventForInstance(reactApplicationContext.getCatalystInstance(), "native_background", null);
    }

}
