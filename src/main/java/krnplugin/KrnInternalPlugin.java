package krnplugin;

import android.view.View;

import app.factory.Readiness;

/** What the host asks of KRN: whether a JS instance is ready, its debug flags, its logs and error pages. */
public interface KrnInternalPlugin {
    boolean isEnabled();

    void setImpl(Readiness readiness);

    boolean hasReadyInstance();

    boolean isProfileEnabled();

    boolean isDebugEnabled();

    void logMessage(String message);

    void showErrorState(View view, Throwable error, Object context);
}
