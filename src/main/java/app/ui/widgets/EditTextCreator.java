/*
 * Declares how EditText fields are made and placed in a parent ViewGroup, taking an optional id,
 * layout params and a setup callback that runs on the new field.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface EditTextCreator {
    /**
     * A null num leaves the field without an id; EditTextDslKt's addEditText passes null here.
     */
    @NotNull
    EditText addEditTextWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super EditText, Unit> function1);

    @NotNull
    Context getContext();

    @NotNull
    EditText createEditText(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super EditText, Unit> function1);
}
