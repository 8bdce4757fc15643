package com.kwai.kve;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Computes an enhancement LUT from a list of frames and hands it to its listener when done.
 */
public interface LutEnhancer {

    void cancel();

    void setEventListener(EventListener eventListener);

    void start(List<CPUImageFrame> list);

    interface EventListener {
        void onFinish(EnhanceLut enhanceLut);
    }

    interface EnhanceLut {
        int getBlockSizeCol();

        int getBlockSizeRow();

        ByteBuffer getData();

        int getEnhanceLevel();

        int getLutHeight();

        int getLutWidth();

        boolean getWithDehaze();
    }
}
