package layout;

import android.view.View;
import android.view.ViewParent;

import com.kuaishou.krn.widget.react.KrnReactRootView;

/** Finds the KRN root view that holds a view (the view itself when it is one); else its window root. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View getRootView(View view) {
        View current = view;
        while (current != null) {
            if (current instanceof KrnReactRootView) {
                return current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return view.getRootView();
    }
}
