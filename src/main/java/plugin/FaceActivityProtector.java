package plugin;

import android.app.Activity;

import app.factory.Readiness;

/** Asked by the face recognition screen (IOC -19178834) whether it is kept alive under low memory. */
public interface FaceActivityProtector extends Readiness {
    boolean protectActivityDestroyInLowMemory(Activity activity);
}
