package live.scene.overlay;

import android.view.ViewGroup;

import com.kuaishou.live.rt.scene.LiveScene;

/**
 * Single abstract method, so a lambda can implement it.
 */
public interface SceneTransitionInterceptor {
    /**
     * Intercepts transitions from source scene to target scene.
     */
    boolean intercept(ViewGroup host, LiveScene<?> source, LiveScene<?> target, SceneSwitchListener listener);
}
