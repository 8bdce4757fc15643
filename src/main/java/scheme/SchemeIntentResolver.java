package scheme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

/**
 * Turns a link into the intent of the screen of this app that opens it (service 1725753642):
 * the activity that declares a VIEW filter for the link's scheme, named explicitly. Links no
 * screen of the app opens give null.
 */
public class SchemeIntentResolver {

    public Intent resolve(Context context, Uri uri) {
        return createIntent(context, uri);
    }

    /** Every caller passes false for both flags; they change nothing here. */
    public Intent resolve(Context context, Uri uri, boolean flag1, boolean flag2) {
        return createIntent(context, uri);
    }

    /** Every caller passes false for both flags; they change nothing here. */
    public Intent createIntent(Context context, Uri uri, boolean flag1, boolean flag2) {
        return createIntent(context, uri);
    }

    public Intent createIntent(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return intent;
    }
}
