/*
 * Contract for a view component that binds to a root view and arguments, holds children of its own
 * type, and is torn down by unbind and destroy.
 */
package view.binding;

import android.app.Activity;
import android.view.View;

public interface ViewHost<SELF_TYPE> {
    void bindView(View root);
    Activity getActivity();
    boolean isActive();
    void bindArgs(Object... args);

    SELF_TYPE add(SELF_TYPE child);
    @Deprecated SELF_TYPE add(int index, SELF_TYPE child);

    void destroy();
    void unbind();
}
