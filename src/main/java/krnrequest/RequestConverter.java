/*
 * Stateless static helpers; fromUri reads only the URI's query string, ignoring its scheme, host
 * and path.
 */
package krnrequest;

import android.net.Uri;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.krn.prerequest.PageRequest;
import com.kwai.kds.networkoptimize.KdsRequest;

/** Turns a KRN URI into a launch model, and a page request into the optimizer's request. */
public final class RequestConverter {
    private RequestConverter() {
    }

    /** A URI without bundleId or componentName throws. */
    public static LaunchModel fromUri(Uri uri) {
        String bundleId = uri.getQueryParameter("bundleId");
        String componentName = uri.getQueryParameter("componentName");
        // An empty value counts as missing, e.g. "?bundleId=&componentName=Home" throws.
        if (bundleId == null || bundleId.isEmpty() || componentName == null || componentName.isEmpty()) {
            throw new IllegalArgumentException("not a krn page uri: " + uri);
        }
        LaunchModel.Builder builder = new LaunchModel.Builder().setBundleId(bundleId).setComponentName(componentName);
        // Every other query parameter is copied into the builder; a repeated name is put once with
        // its first value, e.g. "?a=1&a=2" gives a=1.
        for (String name : uri.getQueryParameterNames()) {
            if (!"bundleId".equals(name) && !"componentName".equals(name)) {
                builder.put(name, uri.getQueryParameter(name));
            }
        }
        return builder.build();
    }

    public static KdsRequest<PageRequest> toKdsRequest(PageRequest pageRequest) {
        return new KdsRequest<>(pageRequest.pageId, pageRequest.url, pageRequest);
    }
}
