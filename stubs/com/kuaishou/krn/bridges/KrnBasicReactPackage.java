package com.kuaishou.krn.bridges;

import com.facebook.react.ReactPackage;

/**
 * Stands in for the KRN engine's basic React package (its built-in native modules). The engine is
 * not rebuilt here (see com.facebook.react.ReactPackage): the host only puts it first in the
 * package list that it hands KRN.
 */
public class KrnBasicReactPackage implements ReactPackage {
}
