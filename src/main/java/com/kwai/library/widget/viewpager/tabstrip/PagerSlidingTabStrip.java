/*
 * Builds one equal-width title per adapter page when given a pager, and listens to that pager
 * through its own pageListener. A page selection first recolours the titles, then goes on to the
 * delegate set with setOnPageChangeListener; scroll events only go on. The delegate and pager may
 * be set in either order, since the listener reads the delegate field at each event.
 */
package com.kwai.library.widget.viewpager.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tab titles over a ViewPager: tapping a title shows its page, and the title of the
 * current page is marked selected. Page events are relayed to the listener set here.
 */
public class PagerSlidingTabStrip extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF222222;
    private static final int NORMAL_COLOR = 0xFF999999;

    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegate;
    /**
     * Stays the same object across pagers, so it can be removed from an old pager and added to a
     * new one.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (delegate != null) {
                delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            markSelected(position);
            if (delegate != null) {
                delegate.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegate != null) {
                delegate.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detach from the previous pager first, or its page changes would still recolour these
        // tabs.
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
        }
        pager = viewPager;
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter gives an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            // position is a final copy of i for the lambda; a tap changes the page, and the
            // selection event then marks the tab.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the pager's current page at setup, since no selection event comes for it.
        markSelected(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegate = listener;
    }

    private void markSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // A position of -1, or one past the last tab, leaves every tab unselected and gray.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    /** A tab: its id and title. */
    public static class Tab {
        private final String id;
        private final CharSequence title;

        public Tab(String id, CharSequence title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    /** What a tab is made from (a type only; the program reads none of it). */
    public static class TabSpec {
    }
}
