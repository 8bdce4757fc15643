package switches;

import screen.ScreenState;
import screen.TabletDetector;

/**
 * The screen plugin that the IOC tables (com.kwai.asuka.ioc) build for createPlugin(1281216952):
 * a configuration change that turns the screen from a phone's into a tablet's or back (a fold
 * opened or closed) asks floating pages laid out for the old screen to close.
 */
public class SwitchHost implements ScreenState {
    private boolean tablet = TabletDetector.isTablet();

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public synchronized boolean shouldDismissOnConfigurationChange() {
        boolean wasTablet = tablet;
        tablet = TabletDetector.isTablet();
        return wasTablet != tablet;
    }
}
