package plugin;

import android.app.Activity;

/** Asked by the face recognition screen (IOC -19178834) whether it is kept alive under low memory. */
public interface FaceActivityProtector {
    boolean protectActivityDestroyInLowMemory(Activity activity);
}
