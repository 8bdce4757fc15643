/*
 * Splash task contract with a support check for each QPhoto, a readiness flag and a prepare step.
 */
package app.splash;

import com.velbeno.gifshow.entity.QPhoto;

public interface SplashTaskListener {

    boolean isSupported(QPhoto qPhoto);

    boolean isReady();

    void prepare();
}
