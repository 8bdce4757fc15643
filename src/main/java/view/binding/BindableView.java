/*
 * Binds a component's views from the given root view.
 */
package view.binding;

import android.view.View;

public interface BindableView {
    void doBindView(View rootView);
}
