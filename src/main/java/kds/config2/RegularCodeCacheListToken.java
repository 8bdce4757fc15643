package kds.config2;

import java.util.List;

import ki.a_2;

/**
 * RegularCodeCacheList passes this token's getType() so the config decodes as a list of strings.
 */
public final class RegularCodeCacheListToken extends a_2<List<? extends String>> {}
