/*
 * Static factories that wrap an order id in log content packages. Each one first lets PatchProxy
 * supply a replacement result. Otherwise a null or empty id gives an empty package, and a
 * non-empty id is copied in.
 */
package app.feed.log;

import android.text.TextUtils;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class KsOrderInfoBuilder {
    public static ClientContent.KsOrderInfoPackage createKsOrderInfo(String ksOrderId) {
        Object result = PatchProxy.applyOneRefs(ksOrderId, null, KsOrderInfoBuilder.class, "1");
        if (result != PatchProxyResult.class) {
            return (ClientContent.KsOrderInfoPackage) result;
        }
        ClientContent.KsOrderInfoPackage pkg = new ClientContent.KsOrderInfoPackage();
        // TextUtils.isEmpty treats null and "" alike, so both return a fresh package whose
        // ksOrderId keeps its default.
        if (TextUtils.isEmpty(ksOrderId)) {
            return pkg;
        }
        pkg.ksOrderId = ksOrderId;
        return pkg;
    }

    public static ClientContent.ContentPackage createContentPackage(String ksOrderId) {
        Object result = PatchProxy.applyOneRefs(ksOrderId, null, KsOrderInfoBuilder.class, "2");
        if (result != PatchProxyResult.class) {
            return (ClientContent.ContentPackage) result;
        }
        ClientContent.ContentPackage contentPkg = new ClientContent.ContentPackage();
        ClientContent.KsOrderInfoPackage ksOrderInfo = new ClientContent.KsOrderInfoPackage();
        // On an empty id the returned ContentPackage has no ksOrderInfoPackage attached. Only a
        // non-empty id, such as "A1", gets a nested KsOrderInfoPackage with ksOrderId "A1".
        if (TextUtils.isEmpty(ksOrderId)) {
            return contentPkg;
        }
        ksOrderInfo.ksOrderId = ksOrderId;
        contentPkg.ksOrderInfoPackage = ksOrderInfo;
        return contentPkg;
    }
}
