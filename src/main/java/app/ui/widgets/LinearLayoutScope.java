/*
 * Contract for building LinearLayout views and adjusting their LinearLayout.LayoutParams. An
 * implementer supplies getContext, which the creation path in LinearLayoutKt uses to build the
 * layout. The params helpers change and return the same object so calls chain. The creation
 * methods differ only in whether they add the result to a parent and whether they set an id.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nIWrittenLinearLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenLinearLayout.kt\ncom/example/written/view/IWrittenLinearLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,62:1\n1#2:63\n*E\n")
public interface LinearLayoutScope {
    @NotNull
    LinearLayout.LayoutParams bottom(@NotNull LinearLayout.LayoutParams layoutParams);

    @NotNull
    LinearLayout.LayoutParams center(@NotNull LinearLayout.LayoutParams layoutParams);

    @NotNull
    LinearLayout.LayoutParams centerHorizontal(@NotNull LinearLayout.LayoutParams layoutParams);

    @NotNull
    LinearLayout.LayoutParams centerVertical(@NotNull LinearLayout.LayoutParams layoutParams);

    /**
     * Takes the LinearLayout the params are for and an optional callback, which may be null, to
     * adjust the produced params before they are returned.
     */
    @NotNull
    LinearLayout.LayoutParams configureParams(@NotNull LinearLayout linearLayout, @Nullable Function1<? super LinearLayout.LayoutParams, Unit> function1);

    /**
     * Same shape as configureParams: a LinearLayout receiver plus an optional params callback,
     * returning the params.
     */
    @NotNull
    LinearLayout.LayoutParams configureParamsOf(@NotNull LinearLayout linearLayout, @Nullable Function1<? super LinearLayout.LayoutParams, Unit> function1);

    /**
     * The member that actually builds the view; in LinearLayoutKt, newLinearLayout and
     * addLinearLayoutWithId both end here. A null id leaves the view without one.
     */
    @NotNull
    LinearLayout createLinearLayout(@Nullable Integer num, int i, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super LinearLayout, Unit> function1);

    @NotNull
    LinearLayout.LayoutParams end(@NotNull LinearLayout.LayoutParams layoutParams);

    /**
     * Supplies the context that createLinearLayout builds views with.
     */
    @NotNull
    Context getContext();

    @NotNull
    LinearLayout.LayoutParams left(@NotNull LinearLayout.LayoutParams layoutParams);

    /**
     * Returns the new layout after it has been added to the given parent.
     */
    @NotNull
    LinearLayout addLinearLayout(@NotNull ViewGroup viewGroup, int i, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super LinearLayout, Unit> function1);

    /**
     * Builds through createLinearLayout and then adds the result to the parent, so the id, params
     * and callback all apply before it is added.
     */
    @NotNull
    LinearLayout addLinearLayoutWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, int i, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super LinearLayout, Unit> function1);

    /**
     * Returns a layout with no parent and no id.
     */
    @NotNull
    LinearLayout newLinearLayout(int i, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super LinearLayout, Unit> function1);

    @NotNull
    LinearLayout.LayoutParams right(@NotNull LinearLayout.LayoutParams layoutParams);

    /**
     * Weight only has an effect when the parent is a LinearLayout.
     */
    @NotNull
    LinearLayout.LayoutParams setWeight(@NotNull LinearLayout.LayoutParams layoutParams, float f);

    @NotNull
    LinearLayout.LayoutParams start(@NotNull LinearLayout.LayoutParams layoutParams);

    @NotNull
    LinearLayout.LayoutParams top(@NotNull LinearLayout.LayoutParams layoutParams);
}
