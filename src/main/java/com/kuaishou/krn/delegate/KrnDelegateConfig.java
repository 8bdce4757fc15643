package com.kuaishou.krn.delegate;

/**
 * Settings for the delegate that runs a KRN page, handed on to the page's container.
 */
public class KrnDelegateConfig {
}
