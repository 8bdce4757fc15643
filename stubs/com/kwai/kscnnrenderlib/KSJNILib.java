/*
 * Every method has an empty body and renderModelPost always returns 0, so nothing is created,
 * rendered or released, and the objects, lists and arrays passed in come back unchanged.
 */
package com.kwai.kscnnrenderlib;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Stand-in for the render library's native side (its models and inference are not rebuilt): every
 * call returns without running a model, so KSRenderObj's outputs keep what they hold.
 */
public class KSJNILib {

    public void createModel(KSRenderObj obj) {
    }

    public void createModelPost(KSRenderObj obj) {
    }

    public void releaseObj(KSRenderObj obj) {
    }

    public void releaseModel(KSRenderObj obj) {
    }

    public void releaseModelPost(KSRenderObj obj) {
    }

    public void YCNNGetConfig2Model(String modelPath, YCNNModelInfo.YCNNModelConfig config) {
    }

    public void devFun(KSRenderObj obj, int value) {
    }

    public void setUploadStatsCallBack(KSRenderObj obj, String statsConfig) {
    }

    public int renderModelPost(KSRenderObj obj) {
        return 0;
    }

    public void renderModel(KSRenderObj obj, ByteBuffer data) {
    }

    public void updateModelOut(KSRenderObj obj) {
    }

    public void getContour(KSRenderObj obj, YCNNComm.KSImage img, ArrayList<ArrayList<YCNNComm.KSVec2f>> lines) {
    }

    public void getContour(KSRenderObj obj, YCNNComm.KSImage img, ArrayList<ArrayList<YCNNComm.KSVec2f>> lines,
            float scaleX, float scaleY, float offsetX, float offsetY) {
    }

    public void getImageValidRange(KSRenderObj obj, YCNNComm.KSImage image, int threshold, int margin, int[] range) {
    }

    public void getImageColor(KSRenderObj obj, YCNNComm.KSImage image, ArrayList<YCNNComm.KSVec3i> colors,
            ArrayList<Pair<YCNNComm.KSVec3i, YCNNComm.KSVec3i>> srcRanges,
            ArrayList<Pair<YCNNComm.KSVec3i, YCNNComm.KSVec3i>> dstRanges, YCNNComm.KSImage outImage) {
    }

    public void getImageConnectedRange(KSRenderObj obj, YCNNComm.KSImage image, LinkedList<YCNNComm.KSImage> images,
            int x, int y, int xradius, int yradius) {
    }
}
