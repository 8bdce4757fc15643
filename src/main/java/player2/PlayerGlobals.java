/*
 * Static holders for the app context, a log level, the active player view config and a logger
 * lookup.
 */
package player2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import playerconfig.PlayerViewConfig;
import playerconfig.PlayerViewConfigDefaults;

import log.KrnInitParams;

import playerservice.ServiceHolder;

public final class PlayerGlobals {
    public static Context appContext;
    public static Integer logLevel;
    /**
     * Volatile, so a replacement config assigned on one thread is seen by readers on any other.
     * Each method of the default instance delegates to PlayerViewConfigDefaults and passes the
     * instance itself.
     */
    public static volatile PlayerViewConfig provider = new PlayerViewConfig() {
        @Override
        public boolean isEnabled() {
            return PlayerViewConfigDefaults.isEnabled(this);
        }

        @Override
        public int getMode() {
            return PlayerViewConfigDefaults.getMode(this);
        }

        @Override
        public boolean isActive() {
            return PlayerViewConfigDefaults.isActive(this);
        }

        @Override
        public int getStyle() {
            return PlayerViewConfigDefaults.getStyle(this);
        }

        @Override
        public ImageView createImageView(Context context, ViewGroup viewGroup) {
            return PlayerViewConfigDefaults.createImageView(this, context, viewGroup);
        }
    };

    public static PlayerViewConfig getProvider() {
        return provider;
    }

    /**
     * Looked up from ServiceHolder on every call rather than cached here.
     */
    public static KrnInitParams getLogger() {
        return ServiceHolder.getLogger();
    }
}
