package com.velbeno.gifshow.plugin.impl.search;

/** One item of a banner, reported on exposure and click (banner.BannerItemListener). */
public class BannerItemEntity {
}
