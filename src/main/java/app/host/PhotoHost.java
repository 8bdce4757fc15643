/*
 * Exposes a non-null startup InitModule, a hidden flag, the current QPhoto, which may be null, and
 * a refresh call.
 */
package app.host;

import com.kwai.framework.init.InitModule;
import com.velbeno.gifshow.entity.QPhoto;

import app.factory.Readiness;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PhotoHost extends Readiness {
    @NotNull
    InitModule getStartupModule();

    boolean isHidden();

    @Nullable
    QPhoto getPhoto();

    void refresh();
}
