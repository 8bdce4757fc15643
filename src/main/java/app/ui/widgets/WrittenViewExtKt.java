/*
 * Static bodies for the WrittenView helpers. Each takes the WrittenView receiver first and the
 * view, view group or layout params it acts on second. Layout-param and visibility setters change
 * the passed object in place and return it, so calls can chain, for example matchWidth(w,
 * wrapHeight(w, lp)). Lookups and unit conversions take their Context from the passed view.
 * setHeightDp, setWidthDp, setHeightRes and setWidthRes take it from writtenView.getContext()
 * instead. Each method first checks its non-null parameters through Intrinsics and throws on null
 * before doing any work.
 */
package app.ui.widgets;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import screen.DimenUtil;

import util.ActivityUtils;

/**
 * Default implementations of the {@link WrittenView} helpers; the receiver object comes after the view itself.
 */
public final class WrittenViewExtKt {
    @NotNull
    public static final ViewGroup.LayoutParams wrapHeight(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // WRAP_CONTENT is the sentinel -2, so height holds a sizing mode rather than pixels, and
        // the parent resolves it when measuring.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    @NotNull
    public static final ViewGroup.LayoutParams wrapWidth(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    @NotNull
    public static final ViewGroup.LayoutParams matchHeight(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // MATCH_PARENT is the sentinel -1; any earlier pixel height is overwritten.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    @NotNull
    public static final ViewGroup.LayoutParams matchWidth(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    /**
     * View.VISIBLE. The same view is returned so calls can chain.
     */
    @NotNull
    public static final View show(@NotNull WrittenView writtenView, View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * View.GONE. Unlike invisible, the view also gives up its layout space.
     */
    @NotNull
    public static final View gone(@NotNull WrittenView writtenView, View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.GONE);
        return view;
    }

    /**
     * View.INVISIBLE: the view is hidden but still measured and laid out.
     */
    @NotNull
    public static final View invisible(@NotNull WrittenView writtenView, View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.setVisibility(View.INVISIBLE);
        return view;
    }

    public static final int getColor(@NotNull WrittenView writtenView, View view, int colorRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Returns a packed ARGB int; an unknown resource id throws Resources.NotFoundException.
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    @Nullable
    public static final ColorStateList getColorStateList(@NotNull WrittenView writtenView, View view, int colorRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Unlike getColor, this is nullable, so the caller must handle a null list.
        return ContextCompat.getColorStateList(view.getContext(), colorRes);
    }

    @NotNull
    public static final ViewGroup.LayoutParams configure(@NotNull WrittenView writtenView, @NotNull ViewGroup.LayoutParams layoutParams, Function1 init) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        Intrinsics.checkNotNullParameter(init, "init");
        // init edits the params in place and its return value is ignored; for example, an init
        // that sets width to 10 yields the same object with width 10.
        init.invoke(layoutParams);
        return layoutParams;
    }

    public static final int dpToPx(@NotNull WrittenView writtenView, View view, float dp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Conversion is delegated to ActivityUtils with the view's own context, so the result
        // follows that context's display metrics.
        return ActivityUtils.dpToPx(view.getContext(), dp);
    }

    @NotNull
    public static final ViewGroup.LayoutParams setHeightDp(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams, float dp) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // Unlike dpToPx, the context comes from the receiver and not from a view, so getContext()
        // must already return a usable context when this runs.
        layoutParams.height = ActivityUtils.dpToPx(writtenView.getContext(), dp);
        return layoutParams;
    }

    @NotNull
    public static final ViewGroup.LayoutParams setWidthDp(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams, float dp) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.width = ActivityUtils.dpToPx(writtenView.getContext(), dp);
        return layoutParams;
    }

    @Nullable
    public static final Drawable getDrawable(@NotNull WrittenView writtenView, View view, int drawableRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // May return null; the drawable is loaded through the view's context.
        return ContextCompat.getDrawable(view.getContext(), drawableRes);
    }

    @NotNull
    public static final ViewGroup.MarginLayoutParams setMarginBottom(@NotNull WrittenView writtenView, ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        Intrinsics.checkNotNullParameter(marginLayoutParams, "<this>");
        // setMargins rewrites all four fields, so the other three are read back first and passed
        // unchanged. Only bottom takes the new value: margins 1,2,3,4 with margin 9 become
        // 1,2,3,9.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, margin);
        return marginLayoutParams;
    }

    @NotNull
    public static final ViewGroup.MarginLayoutParams setMarginStart(@NotNull WrittenView writtenView, ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        Intrinsics.checkNotNullParameter(marginLayoutParams, "<this>");
        // Writes the left field and keeps top, right and bottom.
        marginLayoutParams.setMargins(margin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        return marginLayoutParams;
    }

    @NotNull
    public static final ViewGroup.MarginLayoutParams setMarginEnd(@NotNull WrittenView writtenView, ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        Intrinsics.checkNotNullParameter(marginLayoutParams, "<this>");
        // Writes the right field and keeps left, top and bottom.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginLayoutParams.topMargin, margin, marginLayoutParams.bottomMargin);
        return marginLayoutParams;
    }

    @NotNull
    public static final ViewGroup.MarginLayoutParams setMarginTop(@NotNull WrittenView writtenView, ViewGroup.MarginLayoutParams marginLayoutParams, int margin) {
        Intrinsics.checkNotNullParameter(marginLayoutParams, "<this>");
        // Writes the top field and keeps left, right and bottom.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, margin, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
        return marginLayoutParams;
    }

    public static final int spToPx(@NotNull WrittenView writtenView, View view, float value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return ActivityUtils.spToPx(view.getContext(), value);
    }

    @NotNull
    public static final ViewGroup.LayoutParams setHeight(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams, int height) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // The value is raw pixels or a sizing constant; passing -1 has the same effect as
        // matchHeight.
        layoutParams.height = height;
        return layoutParams;
    }

    @NotNull
    public static final ViewGroup.LayoutParams setWidth(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams, int width) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.width = width;
        return layoutParams;
    }

    public static final int ptToPx(@NotNull WrittenView writtenView, View view, float value) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return ActivityUtils.ptToPx(view.getContext(), value);
    }

    @NotNull
    public static final String getStringRes(@NotNull WrittenView writtenView, View view, int stringRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        String string = view.getContext().getResources().getString(stringRes);
        // Resources.getString throws for an unknown id rather than returning null; this check only
        // asserts that the result is non-null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public static final int getDimenPx(@NotNull WrittenView writtenView, View view, int dimenRes) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // The pixel size comes from DimenUtil, using the view's resources.
        return DimenUtil.getPixelSize(view.getContext().getResources(), dimenRes);
    }

    @NotNull
    public static final ViewGroup.LayoutParams setHeightRes(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams, int dimenRes) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        // Reads the dimension from the receiver's context resources, in the same way the Dp
        // setters get their context.
        layoutParams.height = DimenUtil.getPixelSize(writtenView.getContext().getResources(), dimenRes);
        return layoutParams;
    }

    @NotNull
    public static final ViewGroup.LayoutParams setWidthRes(@NotNull WrittenView writtenView, ViewGroup.LayoutParams layoutParams, int dimenRes) {
        Intrinsics.checkNotNullParameter(layoutParams, "<this>");
        layoutParams.width = DimenUtil.getPixelSize(writtenView.getContext().getResources(), dimenRes);
        return layoutParams;
    }

    public static final void setOnClick(@NotNull WrittenView writtenView, @NotNull View view, final Function1 handler) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // The new listener replaces any listener already set on the view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // Robust hot-patch hook: a patched implementation replaces this body
                if (PatchProxy.applyVoidOneRefs(clickedView, this, getClass(), "1")) {
                    // When the proxy call returns true, the handler is skipped for this click.
                    return;
                }
                // handler receives the clicked view, which is the view passed to setOnClick.
                handler.invoke(clickedView);
            }
        });
    }

    @NotNull
    public static final View addView(@NotNull WrittenView writtenView, @NotNull ViewGroup viewGroup, @Nullable ViewGroup.LayoutParams lparams, Function1 init) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Delegates to the receiver's addViewWithId with a null id, so the view that is built and
        // attached depends on the WrittenView implementation.
        return writtenView.addViewWithId(viewGroup, null, lparams, init);
    }

    @Nullable
    public static final Drawable getStyledDrawable(@NotNull WrittenView writtenView, @NotNull View view, int[] attrs, int index) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // The attrs are resolved against the context's theme. index is a position in attrs, not an
        // attribute id, so attrs {a, b} with index 1 reads b.
        TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        Drawable drawable = obtainStyledAttributes.getDrawable(index);
        // The drawable is read before recycle, because a TypedArray must not be used after it is
        // recycled.
        obtainStyledAttributes.recycle();
        return drawable;
    }

    @NotNull
    public static final View createView(@NotNull WrittenView writtenView, @Nullable ViewGroup viewGroup, @NotNull Integer id, @Nullable ViewGroup.LayoutParams lparams, Function1 init) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // A plain View is built from the group's context, so any styling has to come from init.
        View view = new View(viewGroup.getContext());
        // With a null id, the view keeps View.NO_ID.
        if (id != null) {
            view.setId(id.intValue());
        }
        if (init != null) {
            // init runs before the view is attached, so it sees no parent, and any layout params
            // it sets are replaced by lparams in addView.
            init.invoke(view);
        }
        // The view is new and has no parent, so it can be attached without first being removed
        // from another group.
        viewGroup.addView(view, lparams);
        return view;
    }

    public static final int getStyledColor(@NotNull WrittenView writtenView, @NotNull View view, int[] attrs, int index, int defaultColor) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        TypedArray obtainStyledAttributes = view.getContext().obtainStyledAttributes(attrs);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        // defaultColor is returned when the entry at index is undefined. For example, a missing
        // entry with defaultColor 0xFF000000 gives 0xFF000000.
        int color = obtainStyledAttributes.getColor(index, defaultColor);
        // Recycled only after the color is read, as in getStyledDrawable.
        obtainStyledAttributes.recycle();
        return color;
    }

    @NotNull
    public static final ViewGroup.MarginLayoutParams setMargins(@NotNull WrittenView writtenView, ViewGroup.MarginLayoutParams marginLayoutParams, int left, int top, int right, int bottom) {
        Intrinsics.checkNotNullParameter(marginLayoutParams, "<this>");
        // All four margins are replaced at once, unlike the single-side setters above, which keep
        // the other three.
        marginLayoutParams.setMargins(left, top, right, bottom);
        return marginLayoutParams;
    }
}
