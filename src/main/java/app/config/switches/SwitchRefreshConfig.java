package app.config.switches;

import gi.c_2;

/**
 * A primitive long, so the version reads 0 until it is assigned.
 */
public class SwitchRefreshConfig {
    @c_2("kswitchRefreshVersion")
    public long mSwitchRefreshVersion;
}
