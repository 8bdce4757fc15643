/*
 * Static EditText builders for an EditTextCreator. addEditText forwards to the creator's
 * addEditTextWithId with a null id. addEditTextWithId builds the field from the parent's Context,
 * sets the id, runs the callback, then adds the field to the parent with the given params.
 */
package app.ui.widgets;

import android.view.ViewGroup;
import android.widget.EditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextDslKt {
    @NotNull
    public static final EditText addEditText(@NotNull EditTextCreator editTextCreator, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super EditText, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return editTextCreator.addEditTextWithId(viewGroup, null, layoutParams, function1);
    }

    @NotNull
    public static final EditText addEditTextWithId(@NotNull EditTextCreator editTextCreator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super EditText, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        // The Context comes from the parent ViewGroup, not from the creator's getContext().
        EditText editText = new EditText(viewGroup.getContext());
        if (num != null) {
            editText.setId(num.intValue());
        }
        // Runs before addView, so the field is not yet attached and has no layout params, and any
        // id set here replaces num.
        if (function1 != null) {
            function1.invoke(editText);
        }
        viewGroup.addView(editText, layoutParams);
        return editText;
    }
}
