package com.kwai.feature.api.feed.detail.router.biz.nasa;

/**
 * The business parameters of a nasa (slide) feed detail page.
 */
public class NasaBizParam {
}
