package app.feed.ui2;

import com.velbeno.gifshow.activity.GifshowActivity;

import app.factory.Readiness;
import config.PageMetrics;

public interface AdPageProvider extends Readiness {
    /**
     * The page comes back as a wildcard-typed io.reactivex.Single, so its element type is unknown to callers.
     */
    io.reactivex.Single<?> createPage(@androidx.annotation.NonNull GifshowActivity activity, @androidx.annotation.NonNull PageMetrics pageInfo);
}
