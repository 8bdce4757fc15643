/*
 * Stateless shared mapper that reads a photo's URLs through PhotoUrlUtils.getPhotoUrls and wraps
 * the array as returned in new UrlSource.Params, with no empty-array fallback or default URL.
 */
package app.playback.source;

import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.CDNUrl;

import io.reactivex.functions.Function;

import photourl.PhotoUrlUtils;

import urlsource.UrlSource;

public final class UrlsMapper implements Function {
    public static final UrlsMapper INSTANCE = new UrlsMapper();

    @Override
    public final Object apply(Object obj) {
        CDNUrl[] urls = PhotoUrlUtils.getPhotoUrls((QPhoto) obj);
        UrlSource.Params params = new UrlSource.Params();
        params.urls = urls;
        return params;
    }
}
