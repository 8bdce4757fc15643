/*
 * Gson type token capturing List<? extends String> at runtime, for parsing the code cache list.
 */
package kds.config2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class RegularCodeCacheListToken extends TypeToken<List<? extends String>> {}
