/*
 * A LifecycleOwner that is also told when its session ends.
 */
package app.live.jsbridge;

import androidx.lifecycle.LifecycleOwner;

public interface LiveSessionOwner extends LifecycleOwner {
    void onSessionEnd();
}
