/*
 * Supplies the CaptureConfig type through a TypeToken for typed config lookups.
 */
package kds.config2;

import capture.CaptureConfig;

import com.google.gson.reflect.TypeToken;

public final class CaptureConfigTypeToken extends TypeToken<CaptureConfig> {
}
