/*
 * Static helpers for TextView children: building them and adding them to a parent, setting text
 * gravity, and loading a typeface from assets. Each takes the TextViewScope first. addTextView
 * forwards with a null id to the scope's addTextViewWithId. That method builds the view from the
 * parent's context, runs the init callback, then adds the view to the parent with the supplied
 * params. The gravity helpers call setGravity on the view itself, so they place the text within
 * the view's own bounds, not the view within its parent; each returns the view for chaining.
 */
package app.ui.widgets;

import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import env.AppEnvironment;

/**
 * Default implementations of the {@link TextViewScope} methods.
 */
public final class TextViewKt {
    @NotNull
    public static TextView bottom(@NotNull TextViewScope textViewScope, TextView gravity) {
        Intrinsics.checkNotNullParameter(gravity, "<this>");
        // setGravity replaces the previous value, and TextView fills in a missing axis with its
        // default. So bottom(center(v)) ends as BOTTOM with start alignment, not centered.
        gravity.setGravity(Gravity.BOTTOM);
        return gravity;
    }

    @NotNull
    public static TextView center(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    @NotNull
    public static TextView centerHorizontal(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        return textView;
    }

    @NotNull
    public static TextView centerVertical(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return textView;
    }

    @NotNull
    public static TextView end(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // END follows layout direction, so in right-to-left text it aligns left; right() always
        // aligns right.
        textView.setGravity(Gravity.END);
        return textView;
    }

    @NotNull
    public static TextView left(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setGravity(Gravity.LEFT);
        return textView;
    }

    @NotNull
    public static TextView right(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setGravity(Gravity.RIGHT);
        return textView;
    }

    @NotNull
    public static TextView start(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setGravity(Gravity.START);
        return textView;
    }

    @NotNull
    public static TextView top(@NotNull TextViewScope textViewScope, TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setGravity(Gravity.TOP);
        return textView;
    }

    /**
     * path is relative to the app's assets folder. On a failed load, release builds keep the
     * current typeface; debug builds rethrow, so a bad path surfaces there.
     */
    public static void applyTypeface(@NotNull TextViewScope textViewScope, @NotNull TextView textView, String path) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(path, "path");
        try {
            // createFromAsset looks up the path in the assets of the view's own context.
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), path));
        } catch (Throwable error) {
            // Logged before the debug check, so the stack trace shows up in both build types.
            Log.w("TextViewKt", Log.getStackTraceString(error));
            // Failures are only propagated in debug mode
            if (AppEnvironment.isDebug()) {
                throw error;
            }
        }
    }

    @NotNull
    public static TextView addTextView(@NotNull TextViewScope textViewScope, @NotNull ViewGroup addTextView, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super TextView, Unit> function1) {
        Intrinsics.checkNotNullParameter(addTextView, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Forwards with a null id, so the new view gets none.
        return textViewScope.addTextViewWithId(addTextView, null, lparams, function1);
    }

    @NotNull
    public static TextView addTextViewWithId(@NotNull TextViewScope textViewScope, @Nullable ViewGroup viewGroup, @Nullable Integer num, @Nullable ViewGroup.LayoutParams lparams, @Nullable Function1<? super TextView, Unit> function1) {
        Intrinsics.checkNotNullParameter(viewGroup, "<this>");
        Intrinsics.checkNotNullParameter(lparams, "lparams");
        // Context comes from the parent, not from the scope.
        TextView textView = new TextView(viewGroup.getContext());
        if (num != null) {
            textView.setId(num.intValue());
        }
        // Runs before addView, while the view has no parent and no lparams yet, so any params set
        // here are replaced when it is added.
        if (function1 != null) {
            function1.invoke(textView);
        }
        viewGroup.addView(textView, lparams);
        return textView;
    }
}
