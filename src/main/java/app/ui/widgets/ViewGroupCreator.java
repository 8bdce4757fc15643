/*
 * Declares a generic way to build any ViewGroup subclass from its Class, with an optional id,
 * layout params and setup callback, either detached or attached to a parent. Creation can fail
 * through reflection, so each method declares the checked reflection exceptions. ViewGroupDslKt
 * sends the add and no-id forms through createViewGroupWithId.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ViewGroupCreator {
    @NotNull
    <VG extends ViewGroup> VG addViewGroup(@NotNull ViewGroup viewGroup, @NotNull Class<VG> cls, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    @NotNull
    <VG extends ViewGroup> VG addViewGroupWithId(@NotNull ViewGroup viewGroup, @Nullable Integer num, @NotNull Class<VG> cls, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    @NotNull
    <VG extends ViewGroup> VG createViewGroup(@NotNull Class<VG> cls, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    /**
     * In ViewGroupDslKt this needs cls to have a public constructor that takes only a Context.
     */
    @NotNull
    <VG extends ViewGroup> VG createViewGroupWithId(@Nullable Integer num, @NotNull Class<VG> cls, @NotNull ViewGroup.LayoutParams layoutParams, @Nullable Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    @NotNull
    Context getContext();
}
