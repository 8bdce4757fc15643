/*
 * These are plain holders with public fields and no behaviour: a model config (path and asset
 * manager), an input buffer, empty per-task param types, and per-task outputs. Outputs that hold
 * many results keep them in lists created empty, so a filler can append at once. Their nested
 * images and rects are also created up front, except KSInpaintingOut.out.
 */
package com.kwai.kscnnrenderlib;

import android.content.res.AssetManager;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Model config, inputs, params and outputs of the render library, as KSRenderObj holds them.
 */
public class YCNNModelInfo {

    public static class YCNNModelConfig {
        public String model_path;
        public AssetManager assetManager;
    }

    public static class YCNNModelIn {
        public ByteBuffer data_0;
    }

    public static class YCNNModelPostIn {
    }

    public static class KSLandmarksParam {
    }

    public static class KSTaskDetectParam {
    }

    public static class KSHumanMattingParam {
    }

    public static class KSHumanposeParam {
    }

    public static class KSHeadSegParam {
    }

    public static class KSInstanceSegParam {
    }

    public static class KSStyleTransferParam {
    }

    public static class KSGeneralRecogParam {
    }

    public static class KSInpaintingParam {
    }

    public static class KSFaceAttributeParam {
    }

    public static class KSFaceInfo {
        public int index;
        public float left;
        public float top;
        public float width;
        public float height;
        public float confidence;
        public float yaw;
        public float pitch;
        public float roll;
        public ArrayList<YCNNComm.KSPtInfo> pos = new ArrayList<>();
    }

    public static class KSFaceDetectOut {
        public ArrayList<KSFaceInfo> faces = new ArrayList<>();
    }

    public static class KSTaskDetectInfo {
        public int index;
        public float left;
        public float top;
        public float width;
        public float height;
        public float confidence;
    }

    public static class KSTaskDetectOut {
        public ArrayList<KSTaskDetectInfo> detects = new ArrayList<>();
    }

    public static class KSContourInfo {
        public int index;
        public ArrayList<YCNNComm.KSVec2f> pos = new ArrayList<>();
    }

    public static class KSMattingOut {
        public ArrayList<KSContourInfo> contours = new ArrayList<>();
        /**
         * The mask starts with no buffer and an all-zero range; YCNNComm.FuncCopyKSImage into it
         * overwrites the sizes and sets a copied buffer.
         */
        public YCNNComm.KSImage mask = new YCNNComm.KSImage();
    }

    public static class KSPoseInfo {
        public int index;
        public int pose_type;
        public ArrayList<YCNNComm.KSPtInfo> pos = new ArrayList<>();
        public YCNNComm.KSRect range = new YCNNComm.KSRect();
    }

    public static class KSHumanPoseOut {
        public ArrayList<KSPoseInfo> poses = new ArrayList<>();
    }

    public static class KSHeadSegOut {
        public YCNNComm.KSImage seg = new YCNNComm.KSImage();
    }

    public static class KSInstanceSegInfo {
        public int index;
        public YCNNComm.KSImage img = new YCNNComm.KSImage();
    }

    public static class KSInstanceSegOut {
        public ArrayList<KSInstanceSegInfo> segs = new ArrayList<>();
    }

    public static class KSSceneClassInfo {
        public float conf;
        public int type;
    }

    public static class KSSceneClassOut {
        /**
         * The outer list starts empty, and each inner list of KSSceneClassInfo must be created by
         * whoever fills it.
         */
        public ArrayList<ArrayList<KSSceneClassInfo>> infos = new ArrayList<>();
    }

    public static class KSGeneralRecogOut {
        public String out_json;
    }

    public static class KSInpaintingOut {
        /**
         * This is left null, unlike the other outputs' images. YCNNComm.FuncCopyKSImage writes
         * into its dst fields, so an image must be assigned here before copying into it.
         */
        public YCNNComm.KSImage out;
    }
}
