/*
 * Declares how Button widgets are built and attached to a parent ViewGroup, taking an optional id,
 * layout params and a setup callback that runs on the new button.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ButtonCreator {
    /**
     * A null num leaves the button without an id; ButtonDslKt's addButton passes null here.
     */
    @NotNull
    Button addButtonWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super Button, Unit> function1);

    @NotNull
    Context getContext();

    @NotNull
    Button createButton(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super Button, Unit> function1);
}
