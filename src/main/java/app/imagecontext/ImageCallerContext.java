package app.imagecontext;

import android.content.Context;

/**
 * The caller context of an image shown in a view: the view's context, with the image's URI as its
 * tag.
 */
public class ImageCallerContext extends com.velbeno.image.callercontext.ImageCallerContext {
    public final Context context;

    public ImageCallerContext(Context context, String uri) {
        this.context = context;
        this.mTag = uri;
    }
}
