/*
 * Static helpers for a ConstraintLayoutCreator that build ConstraintLayout containers and their
 * layout params. The no-id forms forward to the creator's WithId methods with a null id.
 * createConstraintLayoutWithId makes the layout from the creator's Context, sets the id and
 * params, then runs the callback. addConstraintLayoutWithId asks the creator to create the layout,
 * then attaches it to the parent. The add and no-id helpers go through the creator interface, so
 * an implementation that overrides createConstraintLayoutWithId changes what they produce.
 */
package app.ui.widgets;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintLayoutDslKt {
    /**
     * MATCH_PARENT for both width and height. The callback may adjust the params before they
     * are returned. The ConstraintLayout argument is not used to build them.
     */
    @NotNull
    public static final ConstraintLayout.LayoutParams matchParentLayoutParams(@NotNull ConstraintLayoutCreator constraintLayoutCreator, @Nullable ConstraintLayout constraintLayout, Function1<? super ConstraintLayout.LayoutParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The callback gets the same object that is returned, so any constraints or margins it
        // sets reach the caller.
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    /**
     * Builds a detached layout with no id through the creator; the result is not added to any
     * parent.
     */
    @NotNull
    public static final ConstraintLayout createConstraintLayout(@NotNull ConstraintLayoutCreator constraintLayoutCreator, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return constraintLayoutCreator.createConstraintLayoutWithId(null, layoutParams, function1);
    }

    /**
     * WRAP_CONTENT for both width and height. The ConstraintLayout argument is not used to
     * build the params.
     */
    @NotNull
    public static final ConstraintLayout.LayoutParams wrapContentLayoutParams(@NotNull ConstraintLayoutCreator constraintLayoutCreator, @Nullable ConstraintLayout constraintLayout, Function1<? super ConstraintLayout.LayoutParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<this>");
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    @NotNull
    public static final ConstraintLayout addConstraintLayout(@NotNull ConstraintLayoutCreator constraintLayoutCreator, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return constraintLayoutCreator.addConstraintLayoutWithId(viewGroup, null, layoutParams, function1);
    }

    /**
     * Builds from the creator's Context rather than a parent's, so it works before any parent
     * exists. The id and params are set before the callback, so the callback can read
     * getLayoutParams() and may replace either one.
     */
    @NotNull
    public static final ConstraintLayout createConstraintLayoutWithId(@Nullable ConstraintLayoutCreator constraintLayoutCreator, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        ConstraintLayout constraintLayout = new ConstraintLayout(constraintLayoutCreator.getContext());
        // With num null the layout keeps View.NO_ID.
        if (num != null) {
            constraintLayout.setId(num.intValue());
        }
        constraintLayout.setLayoutParams(layoutParams);
        if (function1 != null) {
            function1.invoke(constraintLayout);
        }
        return constraintLayout;
    }

    /**
     * Creation goes through the creator, so a creator that overrides createConstraintLayoutWithId
     * decides what gets attached.
     */
    @NotNull
    public static final ConstraintLayout addConstraintLayoutWithId(@NotNull ConstraintLayoutCreator constraintLayoutCreator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ConstraintLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        ConstraintLayout constraintLayout = constraintLayoutCreator.createConstraintLayoutWithId(num, layoutParams, function1);
        // addView(child) is called without a params argument, so the parent uses the params
        // already set on the child; MATCH_PARENT params passed in stay in effect.
        viewGroup.addView(constraintLayout);
        return constraintLayout;
    }
}
