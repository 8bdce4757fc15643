/*
 * Declares helpers for building views in code: visibility switches, size and margin setters for
 * layout params, unit conversions, resource and theme lookups, click binding and child creation.
 * The layout-param and visibility methods return the object passed in, so several calls can nest
 * into one expression. Resource lookups and conversions take a View so they can reach a Context.
 * getContext() serves the methods that only receive layout params. Static bodies for most of these
 * methods are in WrittenViewExtKt.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nIWrittenView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IWrittenView.kt\ncom/kwai/written/view/IWrittenView\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,135:1\n1#2:136\n*E\n")
public interface WrittenView {
    @NotNull
    View show(@NotNull View view);

    /**
     * configure passes the params to init, which edits them in place, and then returns that same
     * object.
     */
    @NotNull
    <T extends ViewGroup.LayoutParams> T configure(@NotNull T layoutParams, @NotNull Function1<? super T, Unit> init);

    @NotNull
    <T extends ViewGroup.LayoutParams> T wrapHeight(@NotNull T layoutParams);

    /**
     * height is in pixels or a sizing constant such as MATCH_PARENT; the Dp and Res variants
     * convert their value to pixels before writing it.
     */
    @NotNull
    <T extends ViewGroup.LayoutParams> T setHeight(@NotNull T layoutParams, int height);

    @NotNull
    <T extends ViewGroup.LayoutParams> T setWidth(@NotNull T layoutParams, int width);

    void setOnClick(@NotNull View view, @NotNull Function1<? super View, Unit> handler);

    @NotNull
    <T extends ViewGroup.LayoutParams> T wrapWidth(@NotNull T layoutParams);

    int dpToPx(@NotNull View view, float dp);

    @NotNull
    String getStringRes(@NotNull View view, int stringRes);

    @NotNull
    <T extends ViewGroup.LayoutParams> T setHeightRes(@NotNull T layoutParams, int dimenRes);

    /**
     * The single-side margin setters keep the other three margins as they are.
     */
    @NotNull
    <T extends ViewGroup.MarginLayoutParams> T setMarginBottom(@NotNull T marginLayoutParams, int margin);

    @NotNull
    <T extends ViewGroup.MarginLayoutParams> T setMarginStart(@NotNull T marginLayoutParams, int margin);

    /**
     * index picks a position within attrs, not an attribute id; defaultColor is returned when that
     * entry does not resolve.
     */
    int getStyledColor(@NotNull View view, @NotNull int[] attrs, int index, int defaultColor);

    @Nullable
    Drawable getStyledDrawable(@NotNull View view, @NotNull int[] attrs, int index);

    @NotNull
    <T extends ViewGroup.LayoutParams> T matchHeight(@NotNull T layoutParams);

    @Nullable
    Drawable getDrawable(@NotNull View view, int drawableRes);

    @NotNull
    <T extends ViewGroup.LayoutParams> T matchWidth(@NotNull T layoutParams);

    @NotNull
    View addView(@NotNull ViewGroup viewGroup, @NotNull ViewGroup.LayoutParams lparams, @Nullable Function1<? super View, Unit> init);

    @NotNull
    <T extends ViewGroup.LayoutParams> T setHeightDp(@NotNull T layoutParams, float dp);

    @NotNull
    <T extends ViewGroup.MarginLayoutParams> T setMargins(@NotNull T marginLayoutParams, int left, int top, int right, int bottom);

    /**
     * Supplies the context for setHeightDp, setWidthDp, setHeightRes and setWidthRes in
     * WrittenViewExtKt, which receive no view.
     */
    @NotNull
    Context getContext();

    @NotNull
    <T extends ViewGroup.MarginLayoutParams> T setMarginEnd(@NotNull T marginLayoutParams, int margin);

    int spToPx(@NotNull View view, float value);

    @NotNull
    <T extends ViewGroup.LayoutParams> T setWidthDp(@NotNull T layoutParams, float dp);

    @NotNull
    <T extends ViewGroup.MarginLayoutParams> T setMarginTop(@NotNull T marginLayoutParams, int margin);

    int getColor(@NotNull View view, int colorRes);

    /**
     * id may be null; addView calls this method with a null id.
     */
    @NotNull
    View addViewWithId(@NotNull ViewGroup viewGroup, @Nullable Integer id, @NotNull ViewGroup.LayoutParams lparams,
            @Nullable Function1<? super View, Unit> init);

    int getDimenPx(@NotNull View view, int dimenRes);

    @NotNull
    <T extends ViewGroup.LayoutParams> T setWidthRes(@NotNull T layoutParams, int dimenRes);

    @NotNull
    View gone(@NotNull View view);

    @Nullable
    ColorStateList getColorStateList(@NotNull View view, int colorRes);

    int ptToPx(@NotNull View view, float value);

    @NotNull
    View invisible(@NotNull View view);
}
