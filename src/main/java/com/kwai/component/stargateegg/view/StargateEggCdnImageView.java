package com.kwai.component.stargateegg.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The egg's backup image, shown when its video cannot play.
 */
public class StargateEggCdnImageView extends AppCompatImageView {

    public StargateEggCdnImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
