/*
 * Declares how FrameLayout containers and their FrameLayout.LayoutParams are built. The create
 * methods make a detached layout from getContext(), and the add methods also attach it to a
 * parent. Two factories produce params that fill the parent or fit the content. Nine helpers each
 * set a gravity on a params object and return that same object, so they fit inside a params
 * callback. FrameLayoutDslKt holds static bodies that send the add and no-id forms through
 * createFrameLayoutWithId.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nIWrittenFrameLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenFrameLayout.kt\ncom/example/written/view/IWrittenFrameLayout\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,51:1\n1#2:52\n*E\n")
public interface FrameLayoutCreator {
    @NotNull
    FrameLayout addFrameLayout(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super FrameLayout, Unit> function1);

    @NotNull
    FrameLayout addFrameLayoutWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super FrameLayout, Unit> function1);

    /**
     * In FrameLayoutDslKt each gravity helper overwrites the params' gravity instead of adding to
     * it, so only the last helper applied takes effect.
     */
    @NotNull
    FrameLayout.LayoutParams centerHorizontal(@NotNull FrameLayout.LayoutParams layoutParams);

    @NotNull
    FrameLayout.LayoutParams matchParentLayoutParams(@NotNull FrameLayout frameLayout, @Nullable Function1<? super FrameLayout.LayoutParams, Unit> function1);

    @NotNull
    FrameLayout.LayoutParams wrapContentLayoutParams(@NotNull FrameLayout frameLayout, @Nullable Function1<? super FrameLayout.LayoutParams, Unit> function1);

    @NotNull
    FrameLayout.LayoutParams center(@NotNull FrameLayout.LayoutParams layoutParams);

    @NotNull
    FrameLayout.LayoutParams alignTop(@NotNull FrameLayout.LayoutParams layoutParams);

    @NotNull
    FrameLayout.LayoutParams alignStart(@NotNull FrameLayout.LayoutParams layoutParams);

    @NotNull
    FrameLayout.LayoutParams alignLeft(@NotNull FrameLayout.LayoutParams layoutParams);

    @NotNull
    FrameLayout.LayoutParams alignRight(@NotNull FrameLayout.LayoutParams layoutParams);

    @NotNull
    FrameLayout.LayoutParams alignEnd(@NotNull FrameLayout.LayoutParams layoutParams);

    @NotNull
    FrameLayout.LayoutParams alignBottom(@NotNull FrameLayout.LayoutParams layoutParams);

    /**
     * Supplies the Context for the create methods, which take no parent.
     */
    @NotNull
    Context getContext();

    @NotNull
    FrameLayout createFrameLayout(@NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super FrameLayout, Unit> function1);

    /**
     * num may be null, and the no-id create path passes null.
     */
    @NotNull
    FrameLayout createFrameLayoutWithId(@Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super FrameLayout, Unit> function1);

    @NotNull
    FrameLayout.LayoutParams centerVertical(@NotNull FrameLayout.LayoutParams layoutParams);
}
