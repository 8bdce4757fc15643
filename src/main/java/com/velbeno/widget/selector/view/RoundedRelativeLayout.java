package com.velbeno.widget.selector.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose content is clipped to a rectangle with rounded corners: all four, or
 * only the top or bottom ones.
 */
public class RoundedRelativeLayout extends RelativeLayout {
    public enum RadiusDirection {
        ALL, TOP, BOTTOM
    }

    private float cornerRadius;
    private RadiusDirection radiusDirection = RadiusDirection.ALL;

    public RoundedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corners that stay square are pushed out of the view by one radius.
                int radius = (int) Math.ceil(cornerRadius);
                int top = radiusDirection == RadiusDirection.BOTTOM ? -radius : 0;
                int bottom = view.getHeight() + (radiusDirection == RadiusDirection.TOP ? radius : 0);
                outline.setRoundRect(0, top, view.getWidth(), bottom, cornerRadius);
            }
        });
        setClipToOutline(true);
    }

    public void setCornerRadius(int cornerRadius) {
        setCornerRadius((float) cornerRadius);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateOutline();
    }

    public void setRadiusDirection(RadiusDirection radiusDirection) {
        this.radiusDirection = radiusDirection;
        invalidateOutline();
    }
}
