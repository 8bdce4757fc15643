package com.kwai.framework.krn.bridges;

import krn.bridges.KrnReactPackage;

/**
 * KRN's common bridges package under the name ReactPackageWhitelist allows, so that
 * ReactPackageRegistry loads it for every KRN instance.
 */
public final class KwaiReactPackage extends KrnReactPackage {
}
