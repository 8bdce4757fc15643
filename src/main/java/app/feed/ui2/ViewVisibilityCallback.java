/*
 * Five callbacks: three take a nullable ButtonData and two take a nullable View, so
 * implementations must handle null in each one.
 */
package app.feed.ui2;

import android.view.View;

import org.jetbrains.annotations.Nullable;

import app.button.ButtonData;

public interface ViewVisibilityCallback {
    void onShow(@Nullable ButtonData info);

    void onViewAttach(@Nullable View view);

    void onViewDetach(@Nullable View view);

    void onHide(@Nullable ButtonData info);

    void onStart(@Nullable ButtonData info);
}
