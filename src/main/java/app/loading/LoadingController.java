/*
 * Shows, toggles, finishes and clears a loading display exposed as a LoadingView.
 */
package app.loading;

import tn2.LoadingView;

public interface LoadingController {
    void clear();

    LoadingView getLoadingView();

    void onFinish();

    void setLoading(boolean loading);

    void show();
}
