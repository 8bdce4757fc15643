/*
 * Configures and builds a bubble popup: fluent setters store the anchor point, side, offsets,
 * colour option and the touch and view callbacks on the builder, and build hands the builder to a
 * BubblePopupView. When bound, that view reads the builder back, paints a rounded background in
 * the option's colour and, after layout, places itself relative to the anchor.
 */
package bubble;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;

/**
 * Builds a bubble: a popup without dim whose view sits on one side of an anchor point on the
 * screen, moved by the offsets, in the colours of its bubble option.
 */
public class BubbleBuilder extends Popup.Builder {
    public int anchorX;
    public int anchorY;
    public BubbleInterface.Position position = BubbleInterface.Position.TOP;
    public boolean showArrow;
    public int offsetX;
    public int offsetY;
    public KwaiBubbleOption bubbleOption = KwaiBubbleOption.DEFAULT;

    public BubbleBuilder(Activity activity) {
        super(activity);
        // Dimming is off and gravity is top-start; bindViews then sets the view's x and y itself.
        dimBackground = false;
        gravity = Gravity.TOP | Gravity.START;
    }

    public BubbleBuilder setAnchorLocation(int x, int y) {
        anchorX = x;
        anchorY = y;
        return this;
    }

    public BubbleBuilder setPosition(BubbleInterface.Position position) {
        this.position = position;
        return this;
    }

    public BubbleBuilder setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        return this;
    }

    public BubbleBuilder setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public BubbleBuilder setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BubbleBuilder setBubbleOption(KwaiBubbleOption bubbleOption) {
        this.bubbleOption = bubbleOption;
        return this;
    }

    /** Touches outside the bubble also reach the views behind it. */
    public BubbleBuilder setPenetrateOutsideTouchEvent(boolean penetrate) {
        penetrateOutsideTouch = penetrate;
        return this;
    }

    public BubbleBuilder setOnViewStateCallback(PopupInterface.ViewCallback callback) {
        viewCallback = callback;
        return this;
    }

    public Popup build() {
        return new BubblePopupView(this);
    }

    /** The bubble: its view gets the option's colours and is placed by the anchor once measured. */
    static final class BubblePopupView extends Popup {
        BubblePopupView(BubbleBuilder builder) {
            super(builder);
        }

        @Override
        protected void bindViews(android.os.Bundle savedInstanceState) {
            BubbleBuilder bubble = (BubbleBuilder) builder;
            View view = popupView;
            GradientDrawable background = new GradientDrawable();
            background.setColor(bubble.bubbleOption.backgroundColor);
            // The corner radius is 8 dp converted to pixels by the display density; density 3
            // gives 24 px.
            background.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
            view.setBackground(background);
            // Posted so it runs after layout, when getWidth and getHeight are known; run directly
            // in bindViews, they could still be 0.
            view.post(() -> {
                // For every position but TOP and LEFT, this is the final point: the anchor plus
                // each offset.
                float x = bubble.anchorX + bubble.offsetX;
                float y = bubble.anchorY + bubble.offsetY;
                switch (bubble.position) {
                    case TOP:
                        // TOP puts the bubble's bottom edge at the anchor, lifted further by
                        // offsetY, while x keeps anchorX + offsetX; anchorY 500, height 120 and
                        // offsetY 10 give y 370.
                        y = bubble.anchorY - view.getHeight() - bubble.offsetY;
                        break;
                    case LEFT:
                        // LEFT puts the right edge at the anchor, moved further left by offsetX,
                        // while y keeps anchorY + offsetY.
                        x = bubble.anchorX - view.getWidth() - bubble.offsetX;
                        break;
                    default:
                        break;
                }
                view.setX(x);
                view.setY(y);
            });
        }
    }
}
