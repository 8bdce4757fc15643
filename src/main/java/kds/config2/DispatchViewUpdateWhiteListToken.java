package kds.config2;

import ki.a_2;

/**
 * DispatchViewUpdateOnUIWhiteList passes this instance's getType() to ExpConfig.getValue.
 */
public final class DispatchViewUpdateWhiteListToken extends a_2<KdsEnableDispatchViewUpdateOnUIWhiteList> {}
