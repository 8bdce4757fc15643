/*
 * Connects a ViewPager to the KrnPageLoadTimeReport base class by handing it a PagerBridge whose
 * methods forward to the pager. setViewPager stores the pager and installs the bridge. The base
 * class then asks the bridge for readiness, page count and current item, and registers
 * PageLifecycleTimes listeners through it. Each listener is wrapped in an OnPageChangeListener,
 * and listenerMap keeps that wrapper so removeListener can detach the same object from the pager.
 */
package com.kwai.library.widget.viewpager.indicator;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

import pagerindicator.KrnPageLoadTimeReport;

public class CircleIndicator extends KrnPageLoadTimeReport {
  public Map<PageLifecycleTimes, ViewPager.OnPageChangeListener> listenerMap = new HashMap<>();
  public ViewPager viewPager;

  public CircleIndicator(Context context) {
    super(context);
  }

  public CircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
    // 始终读取当前设置的 ViewPager
    super.setPager(new PagerBridge() {
      @Override
      public boolean isReady() {
        ViewPager pager = CircleIndicator.this.viewPager;
        return pager != null && pager.getAdapter() != null;
      }

      @Override
      public int getCount() {
        // Dereferences the pager and its adapter with no null check, so it needs a state in which
        // isReady would return true.
        return CircleIndicator.this.viewPager.getAdapter().getCount();
      }

      @Override
      public int getCurrentItem() {
        return CircleIndicator.this.viewPager.getCurrentItem();
      }

      @Override
      public void setCurrentItem(int position) {
        CircleIndicator.this.viewPager.setCurrentItem(position);
      }

      @Override
      public void addListener(PageLifecycleTimes listener) {
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageScrollStateChanged(int state) {}

          // Only page selection reaches the listener; scroll callbacks are ignored.
          @Override
          public void onPageSelected(int position) {
            listener.onPageSelected(position);
          }
        };
        // The map holds one wrapper per listener; adding the same listener again replaces the
        // stored wrapper.
        listenerMap.put(listener, onPageChangeListener);
        CircleIndicator.this.viewPager.addOnPageChangeListener(onPageChangeListener);
      }

      @Override
      public void removeListener(PageLifecycleTimes listener) {
        CircleIndicator.this.viewPager.removeOnPageChangeListener(listenerMap.remove(listener));
      }
    });
  }
}
