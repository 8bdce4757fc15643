package com.velbeno.gifshow.plugin.impl.search;

/** A banner of search results that an ad banner is created for. */
public class BannerEntity {
}
