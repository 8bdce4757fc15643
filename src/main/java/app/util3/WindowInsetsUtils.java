/*
 * Installs window-insets handling on a view when edge-to-edge is enabled. The view's padding is
 * captured once at install time, and each later insets pass hands the view, the insets and that
 * original padding to the caller's action. Keeping the original padding lets the action add inset
 * sizes to it without growing the padding on each pass. After the listener is set, insets are
 * requested at once if the view is attached, or on its first attach otherwise.
 */
package app.util3;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WindowInsetsUtils {

    public static final void applyInsetsWhenAttached(final View view) {
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    // The listener removes itself first, so it fires only on the first attach.
                    v.removeOnAttachStateChangeListener(this);
                    v.requestApplyInsets();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    // noop
                }
            });
        }
    }

    public static final InitialPadding capturePaddingSnapshot(View view) {
        return new InitialPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
    }


    public static final void applyWindowInsetsListener(
            @NotNull View view,
            @NotNull Function3<? super View, ? super WindowInsetsCompat, ? super InitialPadding, Unit> action
    ) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(action, "action");

        // With edge-to-edge off nothing is installed, and the action never runs.
        if (!EdgeToEdgeFlags.isEdgeToEdgeEnabled()) {
            return;
        }

        // The snapshot is taken before the listener is set, so padding changes the action makes
        // later do not feed back into it.
        final InitialPadding padding = capturePaddingSnapshot(view);
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Function3<? super View, ? super WindowInsetsCompat, ? super InitialPadding, Unit> listener = action;
                Intrinsics.checkNotNull(v);
                Intrinsics.checkNotNull(insets);
                listener.invoke(v, insets, padding);
                // The insets are returned as received, so this listener consumes nothing itself.
                return insets;
            }
        });
        applyInsetsWhenAttached(view);
    }
}
