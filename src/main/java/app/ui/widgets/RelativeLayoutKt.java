/*
 * Static helpers that build RelativeLayout views and their RelativeLayout.LayoutParams. Each takes
 * the RelativeLayoutScope first so calls route back through it. newRelativeLayout goes straight to
 * createRelativeLayout and returns a layout with no parent. addRelativeLayout passes through
 * addRelativeLayoutWithId, which also adds the layout to a parent. Each positioning helper adds
 * one rule to the params it receives and returns that same object. Unlike gravity, rules build up,
 * so several can be chained on one params.
 */
package app.ui.widgets;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Default implementations of the {@link RelativeLayoutScope} methods.
 */
public final class RelativeLayoutKt {
    @NotNull
    public static RelativeLayout.LayoutParams alignParentTop(@NotNull RelativeLayoutScope relativeLayoutScope, RelativeLayout.LayoutParams layoutParams) {
        // addRule with a single argument marks that rule as set on these params, with no anchor
        // view. Setting it again has no further effect.
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.addRule(10);
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams alignParentBottom(@NotNull RelativeLayoutScope relativeLayoutScope, RelativeLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.addRule(12);
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams alignParentLeft(@NotNull RelativeLayoutScope relativeLayoutScope, RelativeLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.addRule(9);
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams alignParentRight(@NotNull RelativeLayoutScope relativeLayoutScope, RelativeLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.addRule(11);
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams centerInParent(@NotNull RelativeLayoutScope relativeLayoutScope, RelativeLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // Rules build up: centerInParent(alignParentTop(p)) keeps both rules set on p.
        layoutParams.addRule(13);
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams centerHorizontal(@NotNull RelativeLayoutScope relativeLayoutScope, RelativeLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.addRule(14);
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams centerVertical(@NotNull RelativeLayoutScope relativeLayoutScope, RelativeLayout.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.addRule(15);
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams newMatchParams(@NotNull RelativeLayoutScope relativeLayoutScope, @Nullable RelativeLayout params, @Nullable Function1<? super RelativeLayout.LayoutParams, Unit> function1) {
        // Only null-checked; the RelativeLayout argument is never read.
        Intrinsics.checkNotNullParameter(params, "<this>");
        // Fills the parent both ways; the optional callback below can then add rules before the
        // params are returned.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout.LayoutParams newWrapParams(@NotNull RelativeLayoutScope relativeLayoutScope, @Nullable RelativeLayout params, @Nullable Function1<? super RelativeLayout.LayoutParams, Unit> function1) {
        Intrinsics.checkNotNullParameter(params, "<this>");
        // Content-sized counterpart of newMatchParams, with the same callback handling.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (function1 != null) {
            function1.invoke(layoutParams);
        }
        return layoutParams;
    }

    @NotNull
    public static RelativeLayout addRelativeLayout(@NotNull RelativeLayoutScope relativeLayoutScope, @NotNull ViewGroup addRelativeLayout, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super RelativeLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(addRelativeLayout, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Forwards with a null id, so the new layout gets none.
        return relativeLayoutScope.addRelativeLayoutWithId(addRelativeLayout, null, lparams, function1);
    }

    @NotNull
    public static RelativeLayout createRelativeLayout(@Nullable RelativeLayoutScope relativeLayoutScope, @Nullable Integer num, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super RelativeLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Takes its context from the scope, so the layout can be built before it has a parent.
        RelativeLayout relativeLayout = new RelativeLayout(relativeLayoutScope.getContext());
        if (num != null) {
            relativeLayout.setId(num.intValue());
        }
        // Params are set before the callback, so init can read them or replace them.
        relativeLayout.setLayoutParams(lparams);
        if (function1 != null) {
            function1.invoke(relativeLayout);
        }
        return relativeLayout;
    }

    @NotNull
    public static RelativeLayout newRelativeLayout(@NotNull RelativeLayoutScope relativeLayoutScope, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super RelativeLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Returns a layout with no id and no parent; the caller must add it to one.
        return relativeLayoutScope.createRelativeLayout(null, lparams, function1);
    }

    @NotNull
    public static RelativeLayout addRelativeLayoutWithId(@NotNull RelativeLayoutScope relativeLayoutScope, @Nullable ViewGroup viewGroup, @Nullable Integer num, @Nullable ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super RelativeLayout, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        RelativeLayout relativeLayout = relativeLayoutScope.createRelativeLayout(num, layoutParams, function1);
        // Without explicit params, addView uses the params already set on the layout in
        // createRelativeLayout.
        viewGroup.addView(relativeLayout);
        return relativeLayout;
    }
}
