package pagerindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the dot page indicators: one round dot per page of the pager it is bound to, the dot of
 * the current page drawn in the selected colour. The pager is reached through a PagerBridge so
 * that any pager kind can be shown.
 */
public class KrnPageLoadTimeReport extends LinearLayout {
  private static final int SELECTED_COLOR = 0xFFFF5000;
  private static final int UNSELECTED_COLOR = 0x66999999;

  private PagerBridge pager;
  private final PageLifecycleTimes selectionListener = this::selectDot;

  public KrnPageLoadTimeReport(Context context) {
    this(context, null);
  }

  public KrnPageLoadTimeReport(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
  }

  /** The pager seen through the calls the indicator needs. */
  public interface PagerBridge {
    boolean isReady();

    int getCount();

    int getCurrentItem();

    void setCurrentItem(int position);

    void addListener(PageLifecycleTimes listener);

    void removeListener(PageLifecycleTimes listener);
  }

  /** Told each time another page becomes the current one. */
  public interface PageLifecycleTimes {
    void onPageSelected(int position);
  }

  /** Binds the indicator to pager and draws one dot per page. */
  public void setPager(PagerBridge pager) {
    if (this.pager != null && this.pager.isReady()) {
      this.pager.removeListener(selectionListener);
    }
    this.pager = pager;
    removeAllViews();
    if (pager == null || !pager.isReady()) {
      return;
    }
    int size = (int) (6 * getResources().getDisplayMetrics().density);
    for (int i = 0; i < pager.getCount(); i++) {
      View dot = new View(getContext());
      GradientDrawable shape = new GradientDrawable();
      shape.setShape(GradientDrawable.OVAL);
      dot.setBackground(shape);
      LayoutParams params = new LayoutParams(size, size);
      params.leftMargin = size / 2;
      params.rightMargin = size / 2;
      addView(dot, params);
    }
    pager.addListener(selectionListener);
    selectDot(pager.getCurrentItem());
  }

  private void selectDot(int position) {
    for (int i = 0; i < getChildCount(); i++) {
      View dot = getChildAt(i);
      dot.setSelected(i == position);
      ((GradientDrawable) dot.getBackground()).setColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
    }
  }
}
