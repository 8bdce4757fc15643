package viewhelper;

import android.view.View;

/**
 * The root view of a web page fragment, as its client sees it.
 */
public class ViewHelper {

    public final View view;

    public ViewHelper(View view) {
        this.view = view;
    }
}
