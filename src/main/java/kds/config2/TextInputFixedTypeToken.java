package kds.config2;

import ki.a_2;
import pageconfig.PageSwitchConfig;

/**
 * Its getType() result is passed to ExpConfig.getValue for the krnEnableTextInputFixed key.
 */
public final class TextInputFixedTypeToken extends a_2<PageSwitchConfig> {
}
