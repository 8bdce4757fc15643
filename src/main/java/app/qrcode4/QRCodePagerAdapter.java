/*
 * Serves pager fragments for scan pages. getItem maps a position to a ScanPage through items, then
 * to a prebuilt fragment through fragmentByItem, and creates no fragments itself on that path.
 * Callers must fill both maps before the pager asks for pages, and getCount follows the size of
 * items.
 */
package app.qrcode4;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import app.scan.model.ScanPage;

/**
 * Pages come from items and are resolved to fragments through fragmentByItem. fragmentCache holds
 * each page's fragment from creation in getItem until removal in destroyItem.
 */
public class QRCodePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * A HashMap, so lookups depend on ScanPage's equals and hashCode.
     */
    public Map<ScanPage, BaseFragment> fragmentByItem;
    public SparseArray<BaseFragment> fragmentCache;
    /**
     * Maps a pager position to its page. getCount returns this array's size.
     */
    public SparseArray<ScanPage> items;

    public QRCodePagerAdapter(FragmentManager fm) {
        super(fm);
        if (!PatchProxy.applyVoidOneRefs(fm, this, QRCodePagerAdapter.class, "1")) {
            this.fragmentCache = new SparseArray<>();
            this.items = new SparseArray<>();
            this.fragmentByItem = new HashMap<>();
        }
    }

    @Override
    @androidx.annotation.NonNull
    public Fragment getItem(int position) {
        BaseFragment fragmentByItem2;
        Object result = PatchProxy.applyInt(QRCodePagerAdapter.class, "3", this, position);
        if (result != PatchProxyResult.class) {
            return (Fragment) result;
        }
        // A second hook point can supply the fragment directly and bypass both lookups.
        Object applyInt = PatchProxy.applyInt(QRCodePagerAdapter.class, "7", this, position);
        if (applyInt != PatchProxyResult.class) {
            fragmentByItem2 = (BaseFragment) applyInt;
        } else {
            Object applyInt2 = PatchProxy.applyInt(QRCodePagerAdapter.class, "6", this, position);
            // Positions at or past items.size() give a null page. For example, with 3 items,
            // position 3 looks up fragmentByItem.get(null), which HashMap answers with null unless
            // a null key was stored.
            ScanPage scanPage = applyInt2 != PatchProxyResult.class ? (ScanPage) applyInt2 : position < this.items.size() ? this.items.get(position) : null;
            fragmentByItem2 = this.fragmentByItem.get(scanPage);
        }
        // SparseArray.append is cheapest when positions arrive in increasing order, and otherwise
        // acts like put.
        this.fragmentCache.append(position, fragmentByItem2);
        return fragmentByItem2;
    }

    @Override
    public void destroyItem(@androidx.annotation.NonNull ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
        if (PatchProxy.applyVoidObjectIntObject(QRCodePagerAdapter.class, "4", this, container, position, object)) {
            return;
        }
        // The superclass saves and removes the fragment first, then the cache entry is dropped, so
        // fragmentCache lists only pages the pager still holds.
        super.destroyItem(container, position, object);
        this.fragmentCache.remove(position);
    }

    @Override
    public int getCount() {
        Object apply = PatchProxy.apply(this, QRCodePagerAdapter.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // The bound check in getItem assumes items is keyed 0 to size-1, so keys must stay contiguous
        // for lookups to match.
        return this.items.size();
    }
}
