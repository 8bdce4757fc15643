package app.imagestats;

import android.view.View;

import app.imagecontext.ImageCallerContext;

/**
 * Listens to the images of RN text: gives the caller context that an inline image's request is
 * made with, for the view that shows it.
 */
public interface CacheStats {
    Object buildCallerContext(View view, ImageCallerContext callerContext);
}
