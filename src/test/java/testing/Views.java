package testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.Predicate;

/** Looks up views in a view tree, depth first, the root included. */
public final class Views {
    private Views() {
    }

    /** The first view of the type that passes the test, or null. */
    public static <T> T find(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type, or null. */
    public static <T> T find(View view, Class<T> type) {
        return find(view, type, found -> true);
    }

    /** The first TextView that shows the text, or null. */
    public static TextView text(View view, String text) {
        return find(view, TextView.class, found -> text.equals(found.getText().toString()));
    }
}
