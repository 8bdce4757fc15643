package com.kwai.sdk.eve.internal.inference;

import java.util.LinkedHashMap;

/** The named values that an inference step produces. */
public class DataBundle extends LinkedHashMap<String, Object> {
}
