/*
 * Declares how ImageButton widgets are made and attached to a parent ViewGroup, taking an optional
 * id, layout params and a callback that configures the new button.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ImageButtonCreator {
    /**
     * A null num means no id is set.
     */
    @NotNull
    ImageButton addImageButtonWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ImageButton, Unit> function1);

    @NotNull
    Context getContext();

    @NotNull
    ImageButton createImageButton(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ImageButton, Unit> function1);
}
