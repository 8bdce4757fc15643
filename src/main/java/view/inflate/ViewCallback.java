/*
 * Callback interface whose single method receives a View instance.
 */
package view.inflate;

import android.view.View;

/**
 * 功能：接收View的回调
 */
public interface ViewCallback {
    void onView(View view);

}
