/*
 * Stateless predicate, shared through INSTANCE, that tells whether a view is a ReactRootView.
 * ReactEventHelper.findView uses it to locate the React root inside a view tree.
 */
package app.rn.bridge;

import android.view.View;

import com.facebook.react.ReactRootView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FindReactViewPredicate extends Lambda<Boolean> implements Function1<View, Boolean> {
    public static final FindReactViewPredicate INSTANCE = new FindReactViewPredicate();

    public FindReactViewPredicate() {
        // Arity 1 marks this as a one-argument function.
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@Nullable View view) {
        // A patch result other than the PatchProxyResult marker overrides the type check.
        Object apply = PatchProxy.applyOneRefs(view, this, FindReactViewPredicate.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        // True only for ReactRootView instances; null yields false.
        return Boolean.valueOf(view instanceof ReactRootView);
    }
}
