/*
 * Contract for something that is attached to and detached from an Android Context, and that
 * reports through isReady whether it can be used.
 */
package app.host;

import android.content.Context;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;

public interface ContextHost extends Readiness{
    void detachContext(@NotNull Context context);

    void attachContext(@NotNull Context context);

    @Override
    boolean isReady();
}
