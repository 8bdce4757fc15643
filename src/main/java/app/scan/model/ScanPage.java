/*
 * Tab descriptor of a scan screen: a display name and a QRCodePage kind. It is built through
 * ScanPageBuilder, whose build returns a new ScanPage on each call, copying the builder's current
 * fields.
 */
package app.scan.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;

public class ScanPage {

    public String name;
    public QRCodePage page;
    public ScanPage(ScanPageBuilder builder) {
        if (PatchProxy.applyVoidOneRefs(builder, this, ScanPage.class, "1")) {
            return;
        }
        this.name = builder.name;
        this.page = builder.page;
    }

    /**
     * Without a patch result, returns a page whose name and page are both null, since a fresh
     * builder sets neither.
     */
    public static ScanPage createDefault() {
        Object apply = PatchProxy.apply(null, ScanPage.class, "6");
        if (apply != PatchProxyResult.class) {
            return (ScanPage) apply;
        }
        return new ScanPage.ScanPageBuilder().build();
    }

    public static class ScanPageBuilder {

        public String name;
        public QRCodePage page;

        public ScanPage build() {
            // A patch result other than the PatchProxyResult sentinel replaces the built page.
            Object apply = PatchProxy.apply(this, ScanPageBuilder.class, "1");
            if (apply != PatchProxyResult.class) {
                return (ScanPage) apply;
            }
            return new ScanPage(this);
        }

    }
}
