// Stands in for the obfuscated name of viewpager2's package-private ScrollEventAdapter:
// a public handle on a pager's own adapter that hands on to it (i() is isDragging()).
package androidx.viewpager2.widget;

public final class c_2 {
    private final ScrollEventAdapter adapter;

    public c_2(ViewPager2 viewPager) {
        this.adapter = viewPager.mScrollEventAdapter;
    }

    public boolean i() {
        return adapter.isDragging();
    }
}
