/*
 * Gson type token whose subclass keeps DispatchViewUpdateWhiteList as the runtime type for
 * deserialising config.
 */
package kds.config2;

import com.google.gson.reflect.TypeToken;

public final class DispatchViewUpdateWhiteListToken extends TypeToken<DispatchViewUpdateWhiteList> {}
