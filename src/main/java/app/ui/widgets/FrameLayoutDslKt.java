/*
 * Static bodies for FrameLayoutCreator: gravity setters, params factories and FrameLayout
 * builders. The gravity setters change the passed params and return them, so calls can be chained.
 * createFrameLayoutWithId makes the layout from the creator's Context, sets the id and params,
 * then runs the callback. addFrameLayoutWithId asks the creator to create the layout and attaches
 * it. The no-id forms pass null to the WithId methods.
 */
package app.ui.widgets;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FrameLayoutDslKt {
    /**
     * Assigns rather than ORs, so any earlier gravity is lost. For example,
     * centerHorizontal(alignTop(p)) ends with gravity CENTER_HORIZONTAL, and the TOP set first is
     * gone.
     */
    @NotNull
    public static final FrameLayout.LayoutParams centerHorizontal(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    /**
     * LEFT is absolute and, unlike alignStart, does not flip in right-to-left layouts.
     */
    @NotNull
    public static final FrameLayout.LayoutParams alignLeft(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.LEFT;
        return layoutParams;
    }

    /**
     * RIGHT is absolute and is not mirrored for right-to-left; alignEnd is the form that follows
     * layout direction.
     */
    @NotNull
    public static final FrameLayout.LayoutParams alignRight(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.RIGHT;
        return layoutParams;
    }

    /**
     * Sets BOTTOM alone, so any horizontal gravity set earlier is dropped.
     */
    @NotNull
    public static final FrameLayout.LayoutParams alignBottom(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    /**
     * CENTER covers both axes in one value. Chaining centerHorizontal and centerVertical does not
     * do the same, because the second call overwrites the first.
     */
    @NotNull
    public static final FrameLayout.LayoutParams center(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * Sets CENTER_VERTICAL alone, which clears any horizontal gravity set before.
     */
    @NotNull
    public static final FrameLayout.LayoutParams centerVertical(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        return layoutParams;
    }

    /**
     * END follows layout direction: the right edge in left-to-right layouts and the left edge in
     * right-to-left ones.
     */
    @NotNull
    public static final FrameLayout.LayoutParams alignEnd(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.END;
        return layoutParams;
    }

    /**
     * START mirrors END: the left edge in left-to-right layouts and the right edge in
     * right-to-left ones.
     */
    @NotNull
    public static final FrameLayout.LayoutParams alignStart(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.START;
        return layoutParams;
    }

    /**
     * Replaces gravity with TOP and drops any horizontal alignment set earlier.
     */
    @NotNull
    public static final FrameLayout.LayoutParams alignTop(@NotNull FrameLayoutCreator frameLayoutCreator, FrameLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.gravity = Gravity.TOP;
        return layoutParams;
    }

    /**
     * MATCH_PARENT for both width and height. The FrameLayout argument is not used to build
     * the params.
     */
    @NotNull
    public static final FrameLayout.LayoutParams matchParentLayoutParams(@NotNull FrameLayoutCreator frameLayoutCreator, @Nullable FrameLayout frameLayout, Function1<? super FrameLayout.LayoutParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(frameLayout, "<this>");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The callback gets the object that is returned, so a gravity helper applied inside it
        // stays in effect.
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    /**
     * Builds a detached FrameLayout with no id through the creator, so an overriding
     * createFrameLayoutWithId is used.
     */
    @NotNull
    public static final FrameLayout createFrameLayout(@NotNull FrameLayoutCreator frameLayoutCreator, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return frameLayoutCreator.createFrameLayoutWithId(null, layoutParams, function1);
    }

    /**
     * WRAP_CONTENT for both width and height. The callback may then apply a gravity helper.
     */
    @NotNull
    public static final FrameLayout.LayoutParams wrapContentLayoutParams(@NotNull FrameLayoutCreator frameLayoutCreator, @Nullable FrameLayout frameLayout, Function1<? super FrameLayout.LayoutParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(frameLayout, "<this>");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    @NotNull
    public static final FrameLayout addFrameLayout(@NotNull FrameLayoutCreator frameLayoutCreator, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return frameLayoutCreator.addFrameLayoutWithId(viewGroup, null, layoutParams, function1);
    }

    /**
     * Builds from the creator's Context, not a parent's. The id and params are set before the
     * callback, so the callback sees them through getLayoutParams() and may replace either one.
     */
    @NotNull
    public static final FrameLayout createFrameLayoutWithId(@Nullable FrameLayoutCreator frameLayoutCreator, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        FrameLayout frameLayout = new FrameLayout(frameLayoutCreator.getContext());
        if (num != null) {
            frameLayout.setId(num.intValue());
        }
        frameLayout.setLayoutParams(layoutParams);
        if (function1 != null) {
            function1.invoke(frameLayout);
        }
        return frameLayout;
    }

    /**
     * Creation goes through the creator, then addView(child) runs without params, so the parent
     * keeps the params set on the child during creation.
     */
    @NotNull
    public static final FrameLayout addFrameLayoutWithId(@NotNull FrameLayoutCreator frameLayoutCreator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super FrameLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        FrameLayout createFrameLayoutWithId = frameLayoutCreator.createFrameLayoutWithId(num, layoutParams, function1);
        viewGroup.addView(createFrameLayoutWithId);
        return createFrameLayoutWithId;
    }
}
