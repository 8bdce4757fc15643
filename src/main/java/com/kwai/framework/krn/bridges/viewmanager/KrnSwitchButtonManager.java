package com.kwai.framework.krn.bridges.viewmanager;

/**
 * The view manager of the "RCTSlipSwitchButton" component of KRN pages, registered by KrnReactPackage.
 */
public class KrnSwitchButtonManager {
}
