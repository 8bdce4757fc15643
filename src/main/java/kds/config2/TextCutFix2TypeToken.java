package kds.config2;

import ki.a_2;
import pageconfig.PageSwitchConfig;

/**
 * Its getType() result is passed to ExpConfig.getValue for the krnEnableTextCutFix2 key.
 */
public final class TextCutFix2TypeToken extends a_2<PageSwitchConfig> {
}
