/*
 * Bundles one model's configuration, per-task parameters, inputs and result holders into a single
 * object that is handed as a whole to mKSJNILib on every call, so that call reads and writes this
 * object's fields. A caller builds it with createRender, creates the CPU or GPU model, sets
 * parameters, runs runModelBuffer or runModelPostGL, and then reads results through the get...Out
 * methods. Each parameter setter swaps in the new object and increments mModelParamIndex.
 * runModelBuffer calls updateModelOut while holding this object's monitor, and every result getter
 * deep-copies under that same monitor, so a copy and an update cannot interleave. The release
 * methods hand teardown back to mKSJNILib.
 */
package com.kwai.kscnnrenderlib;

import android.util.Pair;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

public class KSRenderObj {

    /**
     * Every set...Param call increments this counter, so code that remembers the last value it saw
     * can tell that some parameter object has been replaced; volatile makes the newest value
     * visible to other threads.
     */
    public volatile long mModelParamIndex;
    /**
     * Starts at 0 in the constructor and is not written anywhere else in this class.
     */
    public long mKSJNIRenderObj;

    /**
     * Starts as "none"; getInfo returns it with a trailing newline.
     */
    public String mJNIRenderInfo ;

    public KSJNILib mKSJNILib;

    public YCNNModelInfo.YCNNModelConfig mModelConfig;

    /**
     * Stored by setUploadStatsCallBack before the stats config is passed on to mKSJNILib.
     */
    public uploadStatsCallBack mUploadStatsCallBack;

    /**
     * Replaced by each runModelBuffer call; only its data_0 is passed to renderModel explicitly.
     */
    public YCNNModelInfo.YCNNModelIn mModelIn;
    public YCNNModelInfo.YCNNModelPostIn mModelPostIn;


    public YCNNModelInfo.KSLandmarksParam mLandmarksParam;
    /**
     * Result holder that getLandmarks copies from under this object's monitor; the other ...Out
     * fields are read the same way by their getters.
     */
    public YCNNModelInfo.KSFaceDetectOut mFaceDetectOut;

    public YCNNModelInfo.KSTaskDetectParam mTaskDetectParam;
    public YCNNModelInfo.KSTaskDetectOut mTaskDetectOut;

    public YCNNModelInfo.KSHumanMattingParam mMattingParam;
    public YCNNModelInfo.KSMattingOut mMattingOut;

    public YCNNModelInfo.KSHumanposeParam mHumanposeParam;
    public YCNNModelInfo.KSHumanPoseOut mHumanposeOut;

    public YCNNModelInfo.KSHeadSegParam mHeadSegParam;
    public YCNNModelInfo.KSHeadSegOut mHeadSegOut;

    public YCNNModelInfo.KSInstanceSegParam mInstanceSegParam;
    public YCNNModelInfo.KSInstanceSegOut mInstanceSegOut;

    public YCNNModelInfo.KSSceneClassOut mSceneOut;

    public YCNNModelInfo.KSStyleTransferParam mStyleTransferParam;

    public YCNNModelInfo.KSGeneralRecogParam mGeneralRecogParam;
    public YCNNModelInfo.KSGeneralRecogOut mGeneralRecogOut;

    public YCNNModelInfo.KSInpaintingParam mInpaintingParam;
    public YCNNModelInfo.KSInpaintingOut mInpaintingOut;

    public YCNNModelInfo.KSFaceAttributeParam mFaceAttributeParam;


    /**
     * Created in the constructor, but every lock taken in this class is on this object itself, not
     * on this field.
     */
    public Object mObjSync;


    public YCNNModelInfo.KSLandmarksParam getLandmarksParam() {
        return mLandmarksParam;
    }
    /**
     * Stores the caller's object by reference and bumps mModelParamIndex; later edits made to that
     * same object do not bump the counter, so call the setter again after changing a parameter.
     */
    public void setLandmarksParam(YCNNModelInfo.KSLandmarksParam param) {
        mLandmarksParam = param;
        ++mModelParamIndex;
    }

    public void setTaskDetectParam(YCNNModelInfo.KSTaskDetectParam param) {
        mTaskDetectParam = param;
        ++mModelParamIndex;
    }


    public void setHumanMattingParam(YCNNModelInfo.KSHumanMattingParam param) {
        mMattingParam = param;
        ++mModelParamIndex;
    }

    public void setHumanposeParam(YCNNModelInfo.KSHumanposeParam param) {
        mHumanposeParam = param;
        ++mModelParamIndex;
    }


    public void setHeadSegParam(YCNNModelInfo.KSHeadSegParam param) {
        mHeadSegParam = param;
        ++mModelParamIndex;
    }

    public void setInstanceSegParam(YCNNModelInfo.KSInstanceSegParam param) {
        mInstanceSegParam = param;
        ++mModelParamIndex;
    }

    public void setStyleTransferParam(YCNNModelInfo.KSStyleTransferParam param) {
        mStyleTransferParam = param;
        ++mModelParamIndex;
    }

    public void setGeneralRecogParam(YCNNModelInfo.KSGeneralRecogParam param) {
        mGeneralRecogParam = param;
        ++mModelParamIndex;
    }

    public void setInpaintingParam(YCNNModelInfo.KSInpaintingParam param) {
        mInpaintingParam = param;
        ++mModelParamIndex;
    }

    public void setFaceAttributeParam(YCNNModelInfo.KSFaceAttributeParam param) {
        mFaceAttributeParam= param;
        ++mModelParamIndex;
    }


    /**
     * Returns true no matter what createModel does, so the result cannot signal failure.
     */
    public boolean createCPUModel() {
        mKSJNILib.createModel(this);
        return true;
    }

    /**
     * Like createCPUModel, this returns true unconditionally; it goes through createModelPost, the
     * same path runModelPostGL and releaseGPU use.
     */
    public boolean createGPUModel() {
        mKSJNILib.createModelPost(this);
        return true;
    }

    public void release() {
        mKSJNILib.releaseObj(this);

    }

    public void releaseCPU() {
        mKSJNILib.releaseModel(this);
    }

    public void releaseGPU() {
        mKSJNILib.releaseModelPost(this);

    }

    /**
     * Only attaches the config; the constructor has already built the default parameter and result
     * objects and the KSJNILib instance.
     */
    public static KSRenderObj createRender(YCNNModelInfo.YCNNModelConfig modelconfig) {
        KSRenderObj renderObj = new KSRenderObj();
        renderObj.mModelConfig = modelconfig;
        return renderObj;
    }

    /**
     * model_path is assigned after the library call, so the path given here replaces whatever that
     * call may have written to the field.
     */
    public void YCNNGetConfig2Model(String modelPath) {
        mKSJNILib.YCNNGetConfig2Model(modelPath, mModelConfig);
        mModelConfig.model_path = modelPath;
    }

    public void devFun(int value) {
        mKSJNILib.devFun(this, value);
    }

    /**
     * The callback is stored before the library call so that it is already in place if the library
     * reports stats while it is being configured.
     */
    public void setUploadStatsCallBack(uploadStatsCallBack callBack, String statsConfig) {
        this.mUploadStatsCallBack = callBack;
        mKSJNILib.setUploadStatsCallBack(this, statsConfig);
    }

    /**
     * Returns renderModelPost's status directly and takes no lock, unlike runModelBuffer.
     */
    public int runModelPostGL(YCNNModelInfo.YCNNModelPostIn input) {
        mModelPostIn = input;

        // run model;
        return mKSJNILib.renderModelPost(this);
    }

    /**
     * renderModel runs outside the lock, so the getters are not blocked for the whole run; only
     * the output update is locked. Always returns 0.
     */
    public int runModelBuffer(YCNNModelInfo.YCNNModelIn input) {
        mModelIn = input;

        // run model;
        mKSJNILib.renderModel(this, mModelIn.data_0);
        // Locking on this means no get...Out copy can run while updateModelOut is in progress.
        synchronized (this) {
            mKSJNILib.updateModelOut(this);
        }


        return 0;
    }

    public String getInfo(){
        return mJNIRenderInfo + "\n";
    }

    /**
     * Gives every parameter, result and input field a non-null default, so getters and setters can
     * be used before any model has run.
     */
    public KSRenderObj() {
        mKSJNIRenderObj = 0;
        mJNIRenderInfo = "none";
        mModelParamIndex = 0;

        mObjSync = new Object();

        mLandmarksParam = new YCNNModelInfo.KSLandmarksParam();
        mFaceDetectOut = new YCNNModelInfo.KSFaceDetectOut();

        mTaskDetectParam = new YCNNModelInfo.KSTaskDetectParam();
        mTaskDetectOut = new YCNNModelInfo.KSTaskDetectOut();

        mMattingParam = new YCNNModelInfo.KSHumanMattingParam();
        mMattingOut = new YCNNModelInfo.KSMattingOut();

        mHumanposeParam = new YCNNModelInfo.KSHumanposeParam();
        mHumanposeOut = new YCNNModelInfo.KSHumanPoseOut();

        mHeadSegParam = new YCNNModelInfo.KSHeadSegParam();
        mHeadSegOut = new YCNNModelInfo.KSHeadSegOut();

        mInstanceSegParam = new YCNNModelInfo.KSInstanceSegParam();
        mInstanceSegOut = new YCNNModelInfo.KSInstanceSegOut();

        mSceneOut = new YCNNModelInfo.KSSceneClassOut();

        mStyleTransferParam = new YCNNModelInfo.KSStyleTransferParam();

        mGeneralRecogParam = new YCNNModelInfo.KSGeneralRecogParam();
        mGeneralRecogOut = new YCNNModelInfo.KSGeneralRecogOut();

        mInpaintingParam = new YCNNModelInfo.KSInpaintingParam();
        mInpaintingOut = new YCNNModelInfo.KSInpaintingOut();

        mFaceAttributeParam = new YCNNModelInfo.KSFaceAttributeParam();

        mModelIn = new YCNNModelInfo.YCNNModelIn();
        mModelPostIn = new YCNNModelInfo.YCNNModelPostIn();


        this.mKSJNILib = new KSJNILib();
    }


    /**
     * Deep-copies every face and each of its points into the caller's holder, clearing it first so
     * repeated calls do not pile up entries; with 2 stored faces of 5 points each, the holder ends
     * with 2 new KSFaceInfo objects holding 5 new points each. Always returns 0.
     */
    public int getLandmarks(YCNNModelInfo.KSFaceDetectOut face_detect_out) {
        synchronized (this) {
            face_detect_out.faces.clear();
            int size = mFaceDetectOut.faces.size();
            for (int i = 0; i < size; ++i) {
                YCNNModelInfo.KSFaceInfo copyfaceinfo = mFaceDetectOut.faces.get(i);
                YCNNModelInfo.KSFaceInfo faceinfo = new YCNNModelInfo.KSFaceInfo();

                faceinfo.index = copyfaceinfo.index;
                faceinfo.left = copyfaceinfo.left;
                faceinfo.top = copyfaceinfo.top;
                faceinfo.width = copyfaceinfo.width;
                faceinfo.height = copyfaceinfo.height;
                faceinfo.confidence = copyfaceinfo.confidence;
                faceinfo.yaw = copyfaceinfo.yaw;
                faceinfo.pitch = copyfaceinfo.pitch;
                faceinfo.roll = copyfaceinfo.roll;

                // Points are copied one by one (x, y, z and valid) so that later updates to the
                // stored points do not reach the caller.
                int posy = copyfaceinfo.pos.size();
                for (int j = 0; j < posy; ++j) {
                    YCNNComm.KSPtInfo copyptinfo = copyfaceinfo.pos.get(j);
                    YCNNComm.KSPtInfo ptinfo = new YCNNComm.KSPtInfo();
                    ptinfo.xPos = copyptinfo.xPos;
                    ptinfo.yPos = copyptinfo.yPos;
                    ptinfo.zPos = copyptinfo.zPos;
                    ptinfo.valid = copyptinfo.valid;

                    faceinfo.pos.add(ptinfo);
                }

                face_detect_out.faces.add(faceinfo);

            }
            return 0;
        }
    }

    /**
     * Same clear-then-copy pattern as getLandmarks, applied to the detection boxes and their
     * confidence.
     */
    public int getTaskDetectOut(YCNNModelInfo.KSTaskDetectOut config) {
        synchronized (this) {
            config.detects.clear();
            int size = mTaskDetectOut.detects.size();
            for (int i = 0; i < size; ++i) {
                YCNNModelInfo.KSTaskDetectInfo copy = mTaskDetectOut.detects.get(i);
                YCNNModelInfo.KSTaskDetectInfo item = new YCNNModelInfo.KSTaskDetectInfo();

                item.index = copy.index;
                item.left = copy.left;
                item.top = copy.top;
                item.width = copy.width;
                item.height = copy.height;
                item.confidence = copy.confidence;
                config.detects.add(item);
            }
            return 0;
        }
    }


    /**
     * Copies each contour's index and points into new objects, then copies the mask with
     * FuncCopyKSImage into the caller's existing mask.
     */
    public int getHumanMattingOut(YCNNModelInfo.KSMattingOut config) {
        synchronized (this) {
            config.contours.clear();

            for (YCNNModelInfo.KSContourInfo copyContour: mMattingOut.contours) {
                YCNNModelInfo.KSContourInfo contour = new YCNNModelInfo.KSContourInfo();

                contour.index = copyContour.index;

                for (YCNNComm.KSVec2f copyvec : copyContour.pos) {
                    YCNNComm.KSVec2f vec = new YCNNComm.KSVec2f();
                    vec.x = copyvec.x;
                    vec.y = copyvec.y;
                    contour.pos.add(vec);
                }
                config.contours.add(contour);
            }

            YCNNComm.FuncCopyKSImage(mMattingOut.mask, config.mask);
            return 0;
        }

    }


    /**
     * Builds a new pose for each stored pose, copying point x, y and valid plus the range
     * rectangle, pose_type and index field by field.
     */
    public int getHumanposeOut(YCNNModelInfo.KSHumanPoseOut config) {
        synchronized (this) {
            config.poses.clear();

            for (YCNNModelInfo.KSPoseInfo copyPose : mHumanposeOut.poses) {
                YCNNModelInfo.KSPoseInfo pose = new YCNNModelInfo.KSPoseInfo();

                for (YCNNComm.KSPtInfo copyptinfo : copyPose.pos) {
                    YCNNComm.KSPtInfo ptinfo = new YCNNComm.KSPtInfo();
                    ptinfo.xPos = copyptinfo.xPos;
                    ptinfo.yPos = copyptinfo.yPos;
                    ptinfo.valid = copyptinfo.valid;

                    pose.pos.add(ptinfo);

                }

                pose.range.left = copyPose.range.left;
                pose.range.top = copyPose.range.top;
                pose.range.width = copyPose.range.width;
                pose.range.height = copyPose.range.height;
                pose.pose_type = copyPose.pose_type;
                pose.index = copyPose.index;

                config.poses.add(pose);
            }
            return 0;
        }
    }

    /**
     * Each segment gets a new item whose image is filled by FuncCopyKSImage from the stored image.
     */
    public int getInstanceSegOut(YCNNModelInfo.KSInstanceSegOut config) {
        synchronized (this) {
            config.segs.clear();

            for (YCNNModelInfo.KSInstanceSegInfo copy : mInstanceSegOut.segs) {
                YCNNModelInfo.KSInstanceSegInfo item = new YCNNModelInfo.KSInstanceSegInfo();
                item.index = copy.index;

                YCNNComm.FuncCopyKSImage(copy.img, item.img);

                config.segs.add(item);
            }
            return 0;
        }
    }


    /**
     * Keeps the nested shape: one new inner list for each stored inner list, each holding new
     * copies of conf and type.
     */
    public int getSceneClassOut(YCNNModelInfo.KSSceneClassOut config) {
        synchronized (this) {
            config.infos.clear();

            for (ArrayList<YCNNModelInfo.KSSceneClassInfo> copyinfoarray : mSceneOut.infos) {
                ArrayList<YCNNModelInfo.KSSceneClassInfo> infoarray = new ArrayList<YCNNModelInfo.KSSceneClassInfo>();
                for (YCNNModelInfo.KSSceneClassInfo copysceneclass : copyinfoarray) {
                    YCNNModelInfo.KSSceneClassInfo sceneclass = new YCNNModelInfo.KSSceneClassInfo();
                    sceneclass.conf = copysceneclass.conf;
                    sceneclass.type = copysceneclass.type;
                    infoarray.add(sceneclass);
                }
                config.infos.add(infoarray);
            }
            return 0;
        }
    }


    /**
     * Returns null for a null or zero-capacity buffer. Otherwise it allocates a direct buffer of
     * the source capacity and copies from index 0 up to the source limit; with capacity 16 and
     * limit 10 the clone has capacity 16, limit 10 and position 0. The source is left at position
     * 0, not at its former position.
     */
    public static ByteBuffer cloneByteBuffer(ByteBuffer buffer) {
        if (buffer != null && buffer.capacity() >= 1) {
            ByteBuffer clone = ByteBuffer.allocateDirect(buffer.capacity());
            buffer.rewind();
            clone.put(buffer);
            buffer.rewind();
            clone.flip();
            return clone;
        }
        return null;
    }

    /**
     * Width, height and channel are always copied; the buffer is cloned only when width is
     * positive, otherwise dest.buffer keeps its earlier value.
     */
    public int getHeadSegOut(YCNNModelInfo.KSHeadSegOut config) {
        synchronized (this) {
            YCNNComm.KSImage dest = config.seg;
            YCNNComm.KSImage src = mHeadSegOut.seg;
            dest.width = src.width;
            dest.height = src.height;
            dest.channel = src.channel;
            if (dest.width > 0) {
                dest.buffer = cloneByteBuffer(src.buffer);
            }
            return 0;
        }
    }

    /**
     * Copies the reference to out_json rather than deep-copying it.
     */
    public int getGeneralRecogOut(YCNNModelInfo.KSGeneralRecogOut config) {
        synchronized (this) {
            config.out_json = mGeneralRecogOut.out_json;
            return 0;
        }
    }

    /**
     * Assigns the same out reference to the caller's holder rather than copying its contents.
     */
    public int getInpaintingOut(YCNNModelInfo.KSInpaintingOut config) {
        synchronized (this) {
            config.out = mInpaintingOut.out;
            return 0;


        }
    }


    /**
     * Passes the caller's list to getContour, which is given it to fill; the overload below adds
     * scale and offset values.
     */
    public void getContours(YCNNComm.KSImage img, ArrayList<ArrayList<YCNNComm.KSVec2f>> lines) {
        mKSJNILib.getContour(this, img, lines);

    }

    public void getContours(YCNNComm.KSImage img, ArrayList<ArrayList<YCNNComm.KSVec2f>> lines, float scaleX, float scaleY, float offsetX, float offsetY) {
        mKSJNILib.getContour(this, img, lines, scaleX, scaleY, offsetX, offsetY);

    }

    /**
     * Returns a fresh rectangle built from the four ints getImageValidRange writes into range.
     */
    public YCNNComm.KSRect getImageValidRange(YCNNComm.KSImage image, int threshold, int margin) {
        YCNNComm.KSRect rect = new YCNNComm.KSRect();
        // filled by native code as left, top, width, height
        int[] range = new int[4];
        mKSJNILib.getImageValidRange(this, image, threshold, margin, range);
        rect.left = range[0];
        rect.top = range[1];
        rect.width = range[2];
        rect.height = range[3];
        return rect;
    }

    /**
     * Needs mModelConfig and its assetManager, which are only present when the object came from
     * createRender with a config.
     */
    public int loadImageToRGBA(String path, int mode, boolean flag, YCNNComm.KSImage image) throws Exception {
        return YCNNComm.loadImageToRGBA(mModelConfig.assetManager, path, mode, flag, image);
    }

    public void getImageColor(YCNNComm.KSImage image, ArrayList<YCNNComm.KSVec3i> colors,
            ArrayList<Pair<YCNNComm.KSVec3i, YCNNComm.KSVec3i>> srcRanges,
            ArrayList<Pair<YCNNComm.KSVec3i, YCNNComm.KSVec3i>> dstRanges, YCNNComm.KSImage outImage) {
        mKSJNILib.getImageColor(this, image, colors, srcRanges, dstRanges, outImage);
    }

    // 如果寻找的上下左右的颜色值有不同，在另外开通的链表中填入图片出来
    public void getImageConnectedRange(YCNNComm.KSImage image, LinkedList<YCNNComm.KSImage> images, int x, int y, int xradius, int yraius) {
        mKSJNILib.getImageConnectedRange(this, image, images, x, y, xradius, yraius);
    }

    /**
     * The range rectangle is placed at (left, top) with the image's own size: width 5, height 3,
     * left 10, top 20 gives a range of (10, 20, 5, 3). The new image is appended to the end of the
     * list.
     */
    public void addKSImage(LinkedList<YCNNComm.KSImage> images, ByteBuffer data, int width, int height, int channel, int left, int top){
        YCNNComm.KSImage newimage = new YCNNComm.KSImage();
        newimage.width = width;
        newimage.height = height;
        newimage.channel = channel;

        newimage.range.left = left;
        newimage.range.top = top;
        newimage.range.width = width;
        newimage.range.height = height;
        newimage.setData(data);

        images.add(newimage);
    }

    public void addTest(int a) {
        // do nothing
    }

    /**
     * Implemented by the caller and stored in mUploadStatsCallBack; it receives stats as a single
     * string.
     */
    public interface uploadStatsCallBack {
        void uploadStats(String stats);
    }
}
