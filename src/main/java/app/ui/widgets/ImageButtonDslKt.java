/*
 * Static ImageButton builders for an ImageButtonCreator. addImageButton forwards to
 * addImageButtonWithId with a null id. addImageButtonWithId builds the button from the parent's
 * Context, runs the callback, sets the id, then adds the button with the given params.
 */
package app.ui.widgets;

import android.view.ViewGroup;
import android.widget.ImageButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ImageButtonDslKt {
    @NotNull
    public static final ImageButton addImageButton(@NotNull ImageButtonCreator imageButtonCreator, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ImageButton, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return imageButtonCreator.addImageButtonWithId(viewGroup, null, layoutParams, function1);
    }

    @NotNull
    public static final ImageButton addImageButtonWithId(@NotNull ImageButtonCreator imageButtonCreator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super ImageButton, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        ImageButton imageButton = new ImageButton(viewGroup.getContext());
        // Unlike the Button and EditText helpers, the callback runs before the id is set. A
        // non-null num therefore overwrites any id the callback assigns, while with num null the
        // callback's id stays.
        if (function1 != null) {
            function1.invoke(imageButton);
        }
        if (num != null) {
            imageButton.setId(num.intValue());
        }
        viewGroup.addView(imageButton, layoutParams);
        return imageButton;
    }
}
