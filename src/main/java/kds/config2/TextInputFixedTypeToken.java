/*
 * Gson TypeToken subclass fixing the PageSwitchConfig type for the krnEnableTextInputFixed read.
 */
package kds.config2;

import com.google.gson.reflect.TypeToken;
import pageconfig.PageSwitchConfig;

public final class TextInputFixedTypeToken extends TypeToken<PageSwitchConfig> {
}
