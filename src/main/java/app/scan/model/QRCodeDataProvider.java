/*
 * Holds the ordered tabs of the QR scan screen and which one is selected. The constructor builds
 * the pages right away: a scan page, a commodity search page and, when the QR plugin reports the
 * AR tab enabled, an AR page. They are keyed 0, 1 and 2 in insertion order. It then selects the
 * scan page, so currentPage and selectedIndex are set before callers read them; setCurrentPage
 * moves the selection later.
 */
package app.scan.model;

import android.util.SparseArray;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.startup.QRCodeScanTabConfig;

import app.factory.FactoryHolder;
import app.util3.ResUtil;

import logging.LogUtil;
import qrcodeapi.QRCodePlugin;

public class QRCodeDataProvider implements PageSource {

    public QRCodeScanTabConfig tabConfig;

    public QRCodeManagerFragment fragment;

    /**
     * Position of currentPage in pages, or -1 when the page passed to setCurrentPage is not among
     * them.
     */
    public int selectedIndex;

    public ScanPage currentPage;

    public SparseArray<ScanPage> pages;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public ScanPage getCurrentPage() {
        return currentPage;
    }

    @Override
    public SparseArray<ScanPage> getPages() {
        return pages;
    }

    public void setCurrentPage(ScanPage page) {
        if (PatchProxy.applyVoidOneRefs(page, this, QRCodeDataProvider.class, "5")) {
            return;
        }
        // indexOfValue compares by reference, so the exact object stored in pages must be passed;
        // an equal but separate ScanPage gives -1. The result is a position, which equals the key
        // here because keys run from 0 upward without gaps.
        selectedIndex = pages.indexOfValue(page);
        this.currentPage = page;
    }

    public QRCodeDataProvider(QRCodeManagerFragment fragment) {
        if (PatchProxy.applyVoidOneRefs(fragment, this, QRCodeDataProvider.class, "1")) {
            return;
        }
        this.pages = new SparseArray<>();
        this.fragment = fragment;
        createDefaultPageIfNeeded();
    }

    private void createDefaultPageIfNeeded() {
        if (PatchProxy.applyVoid(this, QRCodeDataProvider.class, "2")) {
            return;
        }
        int size = pages.size();
        // When the patch hook returns a page, it is used instead of building the scan page.
        Object apply = PatchProxy.apply(null, ScanPage.class, "2");
        ScanPage scanPage;
        if (apply != PatchProxyResult.class) {
            scanPage = (ScanPage) apply;
        } else {
            ScanPage.ScanPageBuilder builder = new ScanPage.ScanPageBuilder();
            builder.name = ResUtil.getString(R.string.qrscan_page_scan_name);
            builder.page = QRCodePage.QR_CODE_SCAN;
            scanPage = builder.build();
        }
        // pages starts empty in the constructor, so size is 0 and the scan page takes key 0.
        pages.put(size, scanPage);
        // The builder is reused for later tabs. ScanPage's constructor copies name and page, so
        // changing the builder afterwards leaves earlier pages untouched.
        ScanPage.ScanPageBuilder tabBuilder = new ScanPage.ScanPageBuilder();
        tabBuilder.name = ResUtil.getString(R.string.qrscan_page_commodity_name);
        tabBuilder.page = QRCodePage.COMMODITY_SEARCH;
        // Keying by the current size appends and keeps keys contiguous, so the commodity page
        // takes key 1.
        pages.put(pages.size(), tabBuilder.build());
        // The AR tab joins only while the start-up tab config holds an AR entry in its time window.
        if (((QRCodePlugin) FactoryHolder.get(1044377333)).isArTabEnabled()) {
            tabBuilder.name = ResUtil.getString(R.string.qrscan_page_ar_name);
            tabBuilder.page = QRCodePage.AR;
            pages.put(pages.size(), tabBuilder.build());
        }
        setDefaultCurrentPageIfNeeded();
        LogUtil.log("QRCodeDataProvider", "create default page scan and commodity");

    }

    private void setDefaultCurrentPageIfNeeded() {
        if (PatchProxy.applyVoid(this, QRCodeDataProvider.class, "3")) {
            return;
        }
        QRCodePage page = QRCodePage.QR_CODE_SCAN;

        if (PatchProxy.applyVoidOneRefs(page, this, QRCodeDataProvider.class, "6")) {
            return;
        }
        // Looks up by key i, relying on every key from 0 to size-1 being present. The first
        // QR_CODE_SCAN page wins, and if none matches the selection stays unset.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).page == page) {
                setCurrentPage(pages.get(i));
                break;
            }
        }

    }
}
