package com.kwai.library.widget.viewpager.tabstrip;

/** The indicator that a tab of a PagerSlidingTabStrip shows (a type only; the program calls none of it). */
public class PagerTabIndicator {
}
