/*
 * Records the timestamps, counters and outcome of one render pass, with each field's JSON key set
 * by a Gson SerializedName. The constructor fills in defaults. updatePerfData then copies stamps
 * out of a TemplateRenderStats, falling back to mContainerTimeStamp when a deserialize stamp is
 * null or zero, and records a failure code when read or run stamps are missing.
 * updateExecuteDetail takes the script execute detail from the same kind of object. Set
 * mContainerTimeStamp before calling updatePerfData, because the fallback reads it at call time.
 */
package nsr;

import com.facebook.react.views.nsr.BlockType;
import com.kwai.robust.PatchProxy;

import app.template.timing.TemplateRenderStats;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NsrProfileData implements Serializable {
    @com.google.gson.annotations.SerializedName("blockType")
    public int mBlockType;
    @com.google.gson.annotations.SerializedName("buildNsrNodeEnd")
    public long mBuildNsrNodeEndTimeStamp;
    @com.google.gson.annotations.SerializedName("buildNsrNodeStart")
    public long mBuildNsrNodeStartTimeStamp;
    @com.google.gson.annotations.SerializedName("cacheVersionCode")
    public int mCacheVersionCode;
    @com.google.gson.annotations.SerializedName("cancelStart")
    public long mCancelStartTimeStamp;
    @com.google.gson.annotations.SerializedName("clickTimes")
    public int mClickTimes;
    @com.google.gson.annotations.SerializedName("bundleID")
    public String mBundleID;
    /**
     * Creation stamp of the container, also used by updatePerfData as the fallback start stamp.
     */
    @com.google.gson.annotations.SerializedName("create")
    public long mContainerTimeStamp;
    @com.google.gson.annotations.SerializedName("executeData")
    public TemplateRenderStats.ScriptExecuteDetail mExecuteDetail;
    /**
     * Starts at -1, and updatePerfData overwrites it with 0 or 5 when stamps are missing.
     */
    @com.google.gson.annotations.SerializedName("failedType")
    public int mFailedType;
    @com.google.gson.annotations.SerializedName("fullMatch")
    public boolean mFullMatch;
    @com.google.gson.annotations.SerializedName("getCacheStart")
    public long mGetCacheStartTimeStamp;
    @com.google.gson.annotations.SerializedName("hookClick")
    public int mHookClickTimes;
    @com.google.gson.annotations.SerializedName("initData")
    public TemplateRenderStats mInitNsrViewProfilerData;
    @com.google.gson.annotations.SerializedName("jsNsrMatchStart")
    public long mJsNsrMatchStartTimeStamp;
    @com.google.gson.annotations.SerializedName("lastHookClick")
    public long mLastHookClickTimeStamp;
    @com.google.gson.annotations.Expose(deserialize = false, serialize = false)
    public Map<String, Map> mNotFullMatchInfo;
    @com.google.gson.annotations.SerializedName("nsrEnd")
    public long mNsrEndTimeStamp;
    @com.google.gson.annotations.SerializedName("nsrMatchEnd")
    public long mNsrMatchEndTimeStamp;
    @com.google.gson.annotations.SerializedName("nsrMatchStart")
    public long mNsrMatchStartTimeStamp;
    @com.google.gson.annotations.SerializedName("nsrStart")
    public long mNsrStartTimeStamp;
    @com.google.gson.annotations.SerializedName("serializeStart")
    public long mSerializeStartTimeStamp;
    @com.google.gson.annotations.SerializedName("name")
    public String mComponentName;
    @com.google.gson.annotations.SerializedName("serializeEx")
    public boolean mSerializeException;
    @com.google.gson.annotations.SerializedName("setUserNsrDynamicDataStart")
    public long mSetUserNsrDynamicDataTimeStamp;
    @com.google.gson.annotations.SerializedName("setUserNsrDynamicDataSuccess")
    public boolean mSetUserNsrDynamicDataSuccess;
    @com.google.gson.annotations.SerializedName("versionCode")
    public int mVersionCode;
    @com.google.gson.annotations.SerializedName("monitor")
    public HashMap<String, Object> mMonitor;

    /**
     * When PatchProxy.applyVoid returns true the body is skipped, so every field keeps its Java
     * default: mFailedType is 0 rather than -1, and mMonitor is null.
     */
    public NsrProfileData() {
        if (PatchProxy.applyVoid(this, NsrProfileData.class, "1")) {
            return;
        }
        mContainerTimeStamp = 0;
        mGetCacheStartTimeStamp = 0;
        mSerializeStartTimeStamp = 0;
        mBuildNsrNodeStartTimeStamp = 0;
        mBuildNsrNodeEndTimeStamp = 0;
        mNsrStartTimeStamp = 0;
        mNsrEndTimeStamp = 0;
        mClickTimes = 0;
        mNsrMatchStartTimeStamp = 0;
        mNsrMatchEndTimeStamp = 0;
        mFullMatch = false;
        mFailedType = -1;
        mSerializeException = false;
        mHookClickTimes = 0;
        mLastHookClickTimeStamp = 0;
        mSetUserNsrDynamicDataTimeStamp = 0;
        mSetUserNsrDynamicDataSuccess = false;
        mCancelStartTimeStamp = 0;
        mJsNsrMatchStartTimeStamp = 0;
        // Stored as the enum ordinal, so reordering the BlockType constants changes the number
        // written out.
        mBlockType = BlockType.DEFAULT.ordinal();
        mMonitor = new HashMap<>();
        mMonitor.put("noFlash", true);
    }

    /**
     * Keeps only the script execute detail; a null argument throws NullPointerException.
     */
    public void updateExecuteDetail(TemplateRenderStats templateRenderStats) {
        if (PatchProxy.applyVoidOneRefs(templateRenderStats, this, NsrProfileData.class, "2")) {
            return;
        }
        mExecuteDetail = templateRenderStats.getScriptTemplateExecuteDetail();
    }

    /**
     * Keeps a reference to the given stats object itself, so later changes to it show up here; a
     * null argument throws NullPointerException.
     */
    public void updatePerfData(TemplateRenderStats templateRenderStats) {
        if (PatchProxy.applyVoidOneRefs(templateRenderStats, this, NsrProfileData.class, "3")) {
            return;
        }
        mInitNsrViewProfilerData = templateRenderStats;
        // If both the read end stamp and the script run end stamp are null, the later check wins
        // and mFailedType ends as 5.
        if (templateRenderStats.uiTemplateDataReadEnd == null) {
            mFailedType = 0;
        }
        // Example: with mContainerTimeStamp 1000 and a deserialize start of 0 or null, all three
        // start stamps become 1000; with a start of 1200 they all become 1200.
        if (templateRenderStats.uiTemplateDataDeserializeStart == null || templateRenderStats.uiTemplateDataDeserializeStart.longValue() == 0) {
            mGetCacheStartTimeStamp = mContainerTimeStamp;
            mSerializeStartTimeStamp = mContainerTimeStamp;
            mBuildNsrNodeStartTimeStamp = mContainerTimeStamp;
        } else {
            mGetCacheStartTimeStamp = templateRenderStats.uiTemplateDataDeserializeStart.longValue();
            mSerializeStartTimeStamp = templateRenderStats.uiTemplateDataDeserializeStart.longValue();
            mBuildNsrNodeStartTimeStamp = templateRenderStats.uiTemplateDataDeserializeStart.longValue();
        }
        // A missing or zero end copies the build start, so the build span reads as zero: a start
        // of 1200 with a null end gives an end of 1200.
        if (templateRenderStats.uiTemplateDataDeserializeEnd == null || templateRenderStats.uiTemplateDataDeserializeEnd.longValue() == 0) {
            mBuildNsrNodeEndTimeStamp = mBuildNsrNodeStartTimeStamp;
        } else {
            mBuildNsrNodeEndTimeStamp = templateRenderStats.uiTemplateDataDeserializeEnd.longValue();
        }
        if (templateRenderStats.scriptTemplateRunEnd == null) {
            mFailedType = 5;
        }
    }
}
