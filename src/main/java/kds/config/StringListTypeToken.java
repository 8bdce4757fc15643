/*
 * Subclass whose getType() gives List<String> for ExpConfig.getValue.
 */
package kds.config;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<List<String>> { }
