/*
 * Static reflective builders for a ViewGroupCreator. createViewGroupWithId finds the class's
 * public (Context) constructor, calls it with the creator's Context, sets the id and params, then
 * runs the callback. addViewGroupWithId asks the creator to create the group and attaches it to
 * the parent. The no-id forms pass null for the id.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ViewGroupDslKt {
    /**
     * Produces a detached group with no id; it is not added to any parent.
     */
    @NotNull
    public static final <VG extends ViewGroup> VG createViewGroup(@NotNull ViewGroupCreator viewGroupCreator, @NotNull Class<VG> clazz, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(clazz, "viewGroup");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return viewGroupCreator.createViewGroupWithId(null, clazz, layoutParams, function1);
    }

    /**
     * Checks the parent, class and params before forwarding, so a null argument fails before any
     * reflection runs.
     */
    @NotNull
    public static final <VG extends ViewGroup> VG addViewGroup(@NotNull ViewGroupCreator viewGroupCreator, @NotNull ViewGroup viewGroup, @NotNull Class<VG> clazz, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "viewGroup");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        return viewGroupCreator.addViewGroupWithId(viewGroup, null, clazz, layoutParams, function1);
    }

    /**
     * Reflection failures come out as the declared checked exceptions. A class without a public
     * (Context) constructor gives NoSuchMethodException, an abstract class gives
     * InstantiationException, and an exception thrown by the constructor arrives wrapped in
     * InvocationTargetException.
     */
    @NotNull
    public static final <VG extends ViewGroup> VG createViewGroupWithId(@Nullable ViewGroupCreator viewGroupCreator, @NotNull Integer num, @NotNull Class<VG> clazz, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(clazz, "viewGroup");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        // Instantiates the requested ViewGroup type through its (Context) constructor.
        VG newInstance = clazz.getConstructor(Context.class).newInstance(viewGroupCreator.getContext());
        VG vg = newInstance;
        if (num != null) {
            vg.setId(num.intValue());
        }
        vg.setLayoutParams(layoutParams);
        // The id and params are set first, so the callback can read and change them.
        if (function1 != null) {
            function1.invoke(vg);
        }
        Intrinsics.checkNotNullExpressionValue(newInstance, "also(...)");
        return vg;
    }

    /**
     * Forwards id, class, params and callback to the creator's createViewGroupWithId, adds the
     * result to the parent and returns it.
     */
    @NotNull
    public static final <VG extends ViewGroup> VG addViewGroupWithId(@NotNull ViewGroupCreator viewGroupCreator, @Nullable ViewGroup viewGroup, @NotNull Integer num, @NotNull Class<VG> clazz, @Nullable ViewGroup.LayoutParams layoutParams, Function1<? super VG, Unit> function1) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(clazz, "viewGroup");
        Intrinsics.checkNotNullParameter(layoutParams, "lparams");
        // addView(child) then runs without params, so the parent uses the params set on the child
        // in createViewGroupWithId.
        VG vg = viewGroupCreator.createViewGroupWithId(num, clazz, layoutParams, function1);
        viewGroup.addView(vg);
        return vg;
    }
}
