/*
 * Supplier that reads the boolean config key key_slide_play_free_traffic_always, with false as the
 * default.
 */
package app.slide.traffic;

import com.google.common.base.Supplier;

import config.Config;
import config.ConfigReader;
import config.ConfigRegistry;

public final class SlideTrafficSwitch implements Supplier<Boolean> {
    public static final SlideTrafficSwitch INSTANCE = new SlideTrafficSwitch();

    @Override
    public final Boolean get() {
        Config.Group group = ConfigRegistry.DEFAULT_GROUP;
        return ConfigReader.getBoolean("key_slide_play_free_traffic_always", false);
    }
}
