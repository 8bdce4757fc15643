/*
 * Static ViewStub builders for a ViewStubCreator. addViewStub forwards with a null id.
 * addViewStubWithId builds the stub from the parent's Context, sets the id, clears the inflated
 * id, runs the callback, then adds the stub with the given params.
 */
package app.ui.widgets;

import android.view.ViewGroup;
import android.view.ViewStub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewStubDslKt {
    @NotNull
    public static final ViewStub addViewStub(@NotNull ViewStubCreator viewStubCreator, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ViewStub, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return viewStubCreator.addViewStubWithId(viewGroup, null, layoutParams, function1);
    }

    @NotNull
    public static final ViewStub addViewStubWithId(@NotNull ViewStubCreator viewStubCreator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ViewStub, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        ViewStub viewStub = new ViewStub(viewGroup.getContext());
        if (num != null) {
            viewStub.setId(num.intValue());
        }
        // -1 is View.NO_ID, so when the stub is inflated the new view keeps its own id. This runs
        // before the callback, so the callback can still set an inflated id.
        viewStub.setInflatedId(-1);
        if (function1 != null) {
            function1.invoke(viewStub);
        }
        viewGroup.addView(viewStub, layoutParams);
        return viewStub;
    }
}
