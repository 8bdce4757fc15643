package kds.config2;

import java.util.Map;

import ki.a_2;

/**
 * Declares Map<String, ? extends Double> as its superclass type argument.
 */
public final class StringDoubleMapToken extends a_2<Map<String, ? extends Double>> {
}
