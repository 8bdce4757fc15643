/*
 * Action that has a name and is initialized with an Android Context.
 */
package lifecycle;

import android.content.Context;

public interface NamedAction {
    String getName();

    void initialize(Context context);
}
