/*
 * Sends one element event to the analytics reporter, carrying the given text as the element name
 * together with a fixed action code.
 */
package app.client.log;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

import util.StringUtils;

public class ElementReporter {

    public static void reportElement(String ext) {
        if (PatchProxy.applyVoidOneRefs(ext, null, ElementReporter.class, "9")) {
            return;
        }
        ClientEvent.ElementPackage pkgParams = new ClientEvent.ElementPackage();
        // A null argument becomes an empty name, so the package never carries a null name.
        pkgParams.name = StringUtils.nullToEmpty(ext);
        pkgParams.action = 802;
        AnalyticsReporter.report(2, pkgParams, null);
    }
}
