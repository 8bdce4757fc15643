/*
 * Gson type token for KrnWsdConfig, used by WhiteScreenDetectConfig to parse its config value.
 */
package kds.config2;

import com.google.gson.reflect.TypeToken;

import wsd.KrnWsdConfig;

public final class WhiteScreenDetectConfigToken extends TypeToken<KrnWsdConfig> {
}
