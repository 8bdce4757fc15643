/*
 * Declares how ConstraintLayout containers are produced. The create methods build a detached
 * layout from getContext(), and the add methods also attach it to a parent. Two factories give
 * ConstraintLayout.LayoutParams that fill the parent or fit the content, and a callback can adjust
 * either. ConstraintLayoutDslKt holds static versions of these methods, and its add helper calls
 * createConstraintLayoutWithId.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nIWrittenConstraintLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenConstraintLayout.kt\ncom/example/written/view/IWrittenConstraintLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,43:1\n1#2:44\n*E\n")
public interface ConstraintLayoutCreator {
    @NotNull
    ConstraintLayout addConstraintLayout(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ConstraintLayout, Unit> function1);

    @NotNull
    ConstraintLayout addConstraintLayoutWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ConstraintLayout, Unit> function1);

    @NotNull
    ConstraintLayout.LayoutParams matchParentLayoutParams(@NotNull ConstraintLayout constraintLayout, @Nullable Function1<? super ConstraintLayout.LayoutParams, Unit> function1);

    @NotNull
    ConstraintLayout.LayoutParams wrapContentLayoutParams(@NotNull ConstraintLayout constraintLayout, @Nullable Function1<? super ConstraintLayout.LayoutParams, Unit> function1);

    /**
     * Supplies the Context for the create methods, which take no parent to borrow one from.
     */
    @NotNull
    Context getContext();

    /**
     * Unlike the add methods this takes no parent, so the result is detached until the caller adds
     * it somewhere.
     */
    @NotNull
    ConstraintLayout createConstraintLayout(@NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ConstraintLayout, Unit> function1);

    @NotNull
    ConstraintLayout createConstraintLayoutWithId(@Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super ConstraintLayout, Unit> function1);
}
