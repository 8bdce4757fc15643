/*
 * Contract for building RelativeLayout views and positioning children through rules on
 * RelativeLayout.LayoutParams. getContext supplies the context that createRelativeLayout in
 * RelativeLayoutKt builds with. The rule helpers add to the same params and return them, so they
 * chain and build up. The creation methods differ only in whether they add the layout to a parent
 * and whether they set an id.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nIWrittenRelativeLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenRelativeLayout.kt\ncom/example/written/view/IWrittenRelativeLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n1#2:73\n*E\n")
public interface RelativeLayoutScope {
    /**
     * Returns the layout already added to the parent; a null id leaves it without one.
     */
    @NotNull
    RelativeLayout addRelativeLayoutWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super RelativeLayout, Unit> function1);

    @NotNull
    RelativeLayout.LayoutParams alignParentBottom(@NotNull RelativeLayout.LayoutParams layoutParams);

    @NotNull
    RelativeLayout.LayoutParams alignParentLeft(@NotNull RelativeLayout.LayoutParams layoutParams);

    @NotNull
    RelativeLayout.LayoutParams alignParentRight(@NotNull RelativeLayout.LayoutParams layoutParams);

    /**
     * Each rule helper sets one parent-relative rule with no anchor view and returns the params it
     * was given.
     */
    @NotNull
    RelativeLayout.LayoutParams alignParentTop(@NotNull RelativeLayout.LayoutParams layoutParams);

    @NotNull
    RelativeLayout.LayoutParams centerHorizontal(@NotNull RelativeLayout.LayoutParams layoutParams);

    @NotNull
    RelativeLayout.LayoutParams centerInParent(@NotNull RelativeLayout.LayoutParams layoutParams);

    @NotNull
    RelativeLayout.LayoutParams centerVertical(@NotNull RelativeLayout.LayoutParams layoutParams);

    /**
     * Receives the RelativeLayout the params are for and an optional callback to adjust them
     * before they are returned.
     */
    @NotNull
    RelativeLayout.LayoutParams configureParams(@NotNull RelativeLayout relativeLayout, @Nullable Function1<? super RelativeLayout.LayoutParams, Unit> function1);

    @NotNull
    RelativeLayout.LayoutParams configureParamsOf(@NotNull RelativeLayout relativeLayout, @Nullable Function1<? super RelativeLayout.LayoutParams, Unit> function1);

    /**
     * Builds a layout with no parent; the other creation paths in RelativeLayoutKt end here.
     */
    @NotNull
    RelativeLayout createRelativeLayout(@Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super RelativeLayout, Unit> function1);

    @NotNull
    RelativeLayout addRelativeLayout(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super RelativeLayout, Unit> function1);

    /**
     * Used by createRelativeLayout as the context to build the view with.
     */
    @NotNull
    Context getContext();

    /**
     * Returns a layout with no id that the caller still has to add to a parent.
     */
    @NotNull
    RelativeLayout newRelativeLayout(@NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super RelativeLayout, Unit> function1);
}
