/*
 * Hands scan params to a QrScanResult's mask subject by posting a SubjectNotifier through
 * FeatureUtil. Also checks whether a plugin name is the business-authorize name.
 */
package module.loader;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import qrcode.ScanParamsBuilder;

import qrresult.QrScanResult;

import util.StringUtils;
import util.FeatureUtil;

public class BusinessAuthHelper {
    public static void postEvent(@androidx.annotation.NonNull ScanParamsBuilder event, @androidx.annotation.NonNull QrScanResult controller) {
        // When the patch proxy reports that it handled the call, nothing is posted.
        if (PatchProxy.applyVoidTwoRefs(event, controller, null, BusinessAuthHelper.class, "1")) {
            return;
        }
        // When it runs, SubjectNotifier pushes the event into the controller's KEY_SHOW_MASK
        // subject, but only if that subject is registered.
        FeatureUtil.post(new SubjectNotifier(controller, event));
    }

    /** Shows a scan error the way events are shown: the scanner's mask subject gets the params. */
    public static void showScanError(ScanParamsBuilder params, QrScanResult result) {
        FeatureUtil.post(new SubjectNotifier(result, params));
    }

    public static boolean isAuthorized(String plugin) {
        // A patch result other than the PatchProxyResult.class marker is taken as the Boolean
        // answer, and the string comparison is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(plugin, null, BusinessAuthHelper.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        return StringUtils.isEqual("kwai_business_authorize", plugin);
    }
}
