package com.kwai.component.homepage_interface.pagelist.prefetch;

/**
 * The IOC table's name (createSingleton(-1684107285), the HomeFeedCache singleton) for the home
 * feed prefetcher.
 */
public class PrefetchHost extends HomeFeedPrefetcher {
}
