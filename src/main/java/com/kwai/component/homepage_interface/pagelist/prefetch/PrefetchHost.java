package com.kwai.component.homepage_interface.pagelist.prefetch;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1684107285); nothing in the program calls a member
 * of it.
 */
public class PrefetchHost {
}
