/*
 * Contract for adding RecyclerView children to a parent ViewGroup, each with required params and
 * an optional init callback.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecyclerViewScope {
    /**
     * A null id leaves the view without one; init may be null.
     */
    @NotNull
    RecyclerView addRecyclerViewWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super RecyclerView, Unit> function1);

    @NotNull
    Context getContext();

    @NotNull
    RecyclerView newRecyclerView(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super RecyclerView, Unit> function1);
}
