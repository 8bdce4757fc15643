/*
 * Concrete Gson TypeToken subclass capturing PageSwitchConfig for the krnEnableTextCutFix2 lookup.
 */
package kds.config2;

import com.google.gson.reflect.TypeToken;
import pageconfig.PageSwitchConfig;

public final class TextCutFix2TypeToken extends TypeToken<PageSwitchConfig> {
}
