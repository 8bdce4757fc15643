/*
 * PostPlugin contract whose one method returns an Object marked Nullable, so callers must handle
 * null.
 */
package app.featureapi;

import org.jetbrains.annotations.Nullable;

import app.util3.PostPlugin;

public interface PayloadProvider extends PostPlugin {

    @Nullable
    Object getPayload();

}
