package com.kwai.feature.api.feed.detail.router;

/**
 * The route parameters of a photo detail page (app/photodetail/PhotoDetailContext). The compiled
 * code reads no member of it.
 */
public class PhotoDetailParam {
}
