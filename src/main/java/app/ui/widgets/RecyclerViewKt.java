/*
 * Builds RecyclerView children of a given parent. addRecyclerView forwards with a null id to the
 * scope's addRecyclerViewWithId. createRecyclerView builds the view from the parent's context,
 * sets the optional id and runs the init callback, then adds the view to the parent with the
 * supplied params.
 */
package app.ui.widgets;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Default implementations of the {@link RecyclerViewScope} methods.
 */
public final class RecyclerViewKt {
    /**
     * The null id passed on means the new view gets none.
     */
    @NotNull
    public static RecyclerView addRecyclerView(@NotNull RecyclerViewScope recyclerViewScope, @NotNull ViewGroup addRecyclerView, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super RecyclerView, Unit> function1) {
        Intrinsics.checkNotNullParameter(addRecyclerView, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        return recyclerViewScope.addRecyclerViewWithId(addRecyclerView, null, lparams, function1);
    }

    @NotNull
    public static RecyclerView createRecyclerView(@NotNull RecyclerViewScope recyclerViewScope, @Nullable ViewGroup viewGroup, @Nullable Integer num, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super RecyclerView, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Takes its context from the parent rather than from the scope.
        RecyclerView recyclerView = new RecyclerView(viewGroup.getContext());
        if (num != null) {
            recyclerView.setId(num.intValue());
        }
        // Runs while the view has no parent and before lparams are applied, so any params set here
        // are replaced by the addView call below.
        if (function1 != null) {
            function1.invoke(recyclerView);
        }
        viewGroup.addView(recyclerView, lparams);
        return recyclerView;
    }
}
