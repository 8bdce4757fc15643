package app.share3;

import androidx.annotation.Nullable;

/**
 * The share panel open in one scene: its controller, and the session that points at it while the
 * scene is open (SceneClearTask ends both).
 */
public final class ShareHost {
    public static final class Session {
        @Nullable
        public ShareController current;
    }

    public final Session session = new Session();
    public final ShareController controller;

    public ShareHost(String scene, ShareController controller) {
        this.controller = controller;
        this.session.current = controller;
        AnalyticsHub.INSTANCE.getScenes().add(scene);
    }
}
