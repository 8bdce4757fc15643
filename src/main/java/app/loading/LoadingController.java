package app.loading;

import tn2.g0_2;

/**
 * Contract for a loading UI whose view comes from getLoadingView.
 */
public interface LoadingController {
    void clear();

    g0_2 getLoadingView();

    void onFinish();

    void setLoading(boolean loading);

    void show();
}
