/*
 * Static helpers that build LinearLayout children and their LinearLayout.LayoutParams. Each takes
 * the LinearLayoutScope as its first argument so calls can route back through the scope.
 * newLinearLayout goes straight to createLinearLayout and returns a layout with no parent.
 * addLinearLayout passes through addLinearLayoutWithId, which also adds the layout to a parent.
 * createLinearLayout builds the view from the scope's context, sets orientation, params and
 * optional id, and runs the init callback last. The gravity and weight helpers change the params
 * they receive and return that same object so they chain; each gravity helper assigns rather than
 * combines, so the last one in a chain wins.
 */
package app.ui.widgets;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Default implementations of the {@link LinearLayoutScope} methods.
 */
public final class LinearLayoutKt {
    /**
     * Builds params that fill the parent in both directions, then hands them to the optional
     * callback to adjust before returning them. A null callback returns them unchanged. The
     * LinearLayout argument is only null-checked and never read.
     */
    @NotNull
    public static LinearLayout.LayoutParams newMatchParams(@NotNull LinearLayoutScope linearLayoutScope, @Nullable LinearLayout linearLayout, @Nullable Function1<? super LinearLayout.LayoutParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    /**
     * Same flow as newMatchParams, but the params are sized to content in both directions.
     */
    @NotNull
    public static LinearLayout.LayoutParams newWrapParams(@NotNull LinearLayoutScope linearLayoutScope, @Nullable LinearLayout linearLayout, @Nullable Function1<? super LinearLayout.LayoutParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    /**
     * Weight shares out the space left along the parent's orientation. For example, siblings with
     * weights 1 and 2 get one third and two thirds of it.
     */
    @NotNull
    public static LinearLayout.LayoutParams setWeight(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams, float f) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.weight = f;
        return layoutParams;
    }

    /**
     * Assigns rather than ORs, so center(bottom(p)) ends with CENTER only; of two chained gravity
     * helpers only the last one counts.
     */
    @NotNull
    public static LinearLayout.LayoutParams center(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    @NotNull
    public static LinearLayout.LayoutParams centerVertical(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    @NotNull
    public static LinearLayout.LayoutParams centerHorizontal(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    @NotNull
    public static LinearLayout.LayoutParams bottom(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    /**
     * START follows layout direction, so in a right-to-left layout it lands on the right; left()
     * below does not flip.
     */
    @NotNull
    public static LinearLayout.LayoutParams start(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.START;
        return layoutParams;
    }

    @NotNull
    public static LinearLayout.LayoutParams top(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.TOP;
        return layoutParams;
    }

    @NotNull
    public static LinearLayout.LayoutParams end(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.END;
        return layoutParams;
    }

    /**
     * RIGHT is absolute and does not flip with layout direction, unlike end().
     */
    @NotNull
    public static LinearLayout.LayoutParams right(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.RIGHT;
        return layoutParams;
    }

    @NotNull
    public static LinearLayout.LayoutParams left(@NotNull LinearLayoutScope linearLayoutScope, LinearLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.LEFT;
        return layoutParams;
    }

    /**
     * Passes a null id, so the view gets none. The layout is returned with no parent, and the
     * caller must add it to one.
     */
    @NotNull
    public static LinearLayout newLinearLayout(LinearLayoutScope linearLayoutScope, int i, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super LinearLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return linearLayoutScope.createLinearLayout(null, i, lparams, function1);
    }

    /**
     * Delegates with a null id; the returned layout is already a child of the receiver.
     */
    @NotNull
    public static LinearLayout addLinearLayout(@NotNull LinearLayoutScope linearLayoutScope, ViewGroup addLinearLayout, int i, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super LinearLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(addLinearLayout, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return linearLayoutScope.addLinearLayoutWithId(addLinearLayout, null, i, lparams, function1);
    }

    @NotNull
    public static LinearLayout createLinearLayout(@Nullable LinearLayoutScope linearLayoutScope, @Nullable Integer num, int i, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super LinearLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Takes its context from the scope, not from a parent, so a layout can be built before any
        // parent exists.
        LinearLayout linearLayout = new LinearLayout(linearLayoutScope.getContext());
        // Orientation is expected to be LinearLayout.HORIZONTAL or LinearLayout.VERTICAL. It is
        // set before the callback, so init can read or override it.
        linearLayout.setOrientation(i);
        linearLayout.setLayoutParams(lparams);
        // A null id leaves the view's default id in place.
        if (num != null) {
            linearLayout.setId(num.intValue());
        }
        // Runs after orientation, params and id are set, so anything set here wins over those
        // arguments.
        if (function1 != null) {
            function1.invoke(linearLayout);
        }
        return linearLayout;
    }

    @NotNull
    public static LinearLayout addLinearLayoutWithId(@NotNull LinearLayoutScope linearLayoutScope, @Nullable ViewGroup viewGroup, @Nullable Integer num, int i, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super LinearLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Building goes through the scope, so an implementer's createLinearLayout is used here
        // too.
        LinearLayout createLinearLayout = linearLayoutScope.createLinearLayout(num, i, lparams, function1);
        // addView without params makes the parent use the params already set on the child in
        // createLinearLayout. The parent converts them if it needs another params type.
        viewGroup.addView(createLinearLayout);
        return createLinearLayout;
    }
}
