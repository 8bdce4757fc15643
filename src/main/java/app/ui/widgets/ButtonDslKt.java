/*
 * Static Button builders for a ButtonCreator. addButton forwards to the creator's addButtonWithId
 * with a null id. addButtonWithId builds the button from the parent's Context, applies the id,
 * runs the callback, then attaches the button with the given params.
 */
package app.ui.widgets;

import android.view.ViewGroup;
import android.widget.Button;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonDslKt {
    /**
     * Both the parent and the params must be non-null; the checks throw before any view is built.
     */
    @NotNull
    public static final Button addButton(@NotNull ButtonCreator buttonCreator, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super Button, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return buttonCreator.addButtonWithId(viewGroup, null, layoutParams, function1);
    }

    @NotNull
    public static final Button addButtonWithId(@NotNull ButtonCreator buttonCreator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super Button, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        Button button = new Button(viewGroup.getContext());
        if (num != null) {
            button.setId(num.intValue());
        }
        // The callback runs before addView, so inside it the button has no parent and no layout
        // params yet, and any id it sets replaces num.
        if (function1 != null) {
            function1.invoke(button);
        }
        viewGroup.addView(button, layoutParams);
        return button;
    }
}
