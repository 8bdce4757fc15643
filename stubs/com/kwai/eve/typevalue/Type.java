package com.kwai.eve.typevalue;

/**
 * Stand-in for the on-device inference SDK: the kinds of value a pipeline step passes on.
 */
public enum Type {
    Null, Bool, Number, String, List, Map, Other
}
