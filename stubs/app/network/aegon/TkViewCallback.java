// Stands in for the Tachikoma template engine's view callback; only the members called.
package app.network.aegon;

import android.view.View;

/** Handed the view a template rendered. */
public interface TkViewCallback {
    void onViewCreated(View view);
}
