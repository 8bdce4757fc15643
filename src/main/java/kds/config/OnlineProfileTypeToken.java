/*
 * Subclass whose getType() gives OnlineProfileConfig for ExpConfig.getValue.
 */
package kds.config;

import com.google.gson.reflect.TypeToken;

public final class OnlineProfileTypeToken extends TypeToken<OnlineProfileConfig> { }
