package launchmodel;

import android.content.Context;
import android.net.Uri;

import app.krn.ui.FloatingConfig;
import util.ActivityUtils;

/**
 * Reads the floating (dialog) KRN page of a krn URI: its page (launch.LaunchModelParser) and the
 * dialog's query parameters width and height (dp), maskOpacity, maskClickable, backClosable
 * ("1" or "true") and bizName.
 */
public final class LaunchModelParser {
    private LaunchModelParser() {
    }

    public static FloatingConfig parse(Context context, Uri uri) {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.launchModel = launch.LaunchModelParser.parse(uri);
        builder.width = dp(context, uri.getQueryParameter("width"));
        builder.height = dp(context, uri.getQueryParameter("height"));
        builder.maskOpacityText = uri.getQueryParameter("maskOpacity");
        builder.maskClickable = flag(uri.getQueryParameter("maskClickable"));
        builder.backClosable = flag(uri.getQueryParameter("backClosable"));
        builder.bizName = uri.getQueryParameter("bizName");
        return new FloatingConfig(builder);
    }

    private static int dp(Context context, String value) {
        try {
            return value == null ? 0 : ActivityUtils.dip2px(context, Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean flag(String value) {
        return "1".equals(value) || "true".equals(value);
    }
}
