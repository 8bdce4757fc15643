package launch;

import android.net.Uri;
import android.text.TextUtils;

import com.kuaishou.krn.model.LaunchModel;

/**
 * Reads the KRN page that a krn URI names.
 */
public final class LaunchModelParser {

    private LaunchModelParser() {
    }

    /**
     * The page of a URI such as llmerchant://krn?bundleId=B&componentName=C&title=T: both ids are
     * required (else IllegalArgumentException); every query parameter also goes into the launch
     * options.
     */
    public static LaunchModel parse(Uri uri) {
        String bundleId = uri.getQueryParameter("bundleId");
        String componentName = uri.getQueryParameter("componentName");
        if (TextUtils.isEmpty(bundleId) || TextUtils.isEmpty(componentName)) {
            throw new IllegalArgumentException("bundleId and componentName are required: " + uri);
        }
        LaunchModel.Builder builder = new LaunchModel.Builder()
                .setBundleId(bundleId)
                .setComponentName(componentName)
                .setTitle(uri.getQueryParameter("title"));
        for (String name : uri.getQueryParameterNames()) {
            builder.put(name, uri.getQueryParameter(name));
        }
        return builder.build();
    }
}
