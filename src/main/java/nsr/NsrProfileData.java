package nsr;

import com.facebook.react.views.nsr.BlockType;
import com.kwai.robust.PatchProxy;

import app.template.timing.TemplateRenderStats;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class NsrProfileData implements Serializable {
    @gi.c_2("blockType")
    public int mBlockType;
    @gi.c_2("buildNsrNodeEnd")
    public long mBuildNsrNodeEndTimeStamp;
    @gi.c_2("buildNsrNodeStart")
    public long mBuildNsrNodeStartTimeStamp;
    @gi.c_2("cacheVersionCode")
    public int mCacheVersionCode;
    @gi.c_2("cancelStart")
    public long mCancelStartTimeStamp;
    @gi.c_2("clickTimes")
    public int mClickTimes;
    @gi.c_2("bundleID")
    public String mBundleID;
    @gi.c_2("create")
    public long mContainerTimeStamp;
    @gi.c_2("executeData")
    public TemplateRenderStats.ScriptExecuteDetail mExecuteDetail;
    @gi.c_2("failedType")
    public int mFailedType;
    @gi.c_2("fullMatch")
    public boolean mFullMatch;
    @gi.c_2("getCacheStart")
    public long mGetCacheStartTimeStamp;
    @gi.c_2("hookClick")
    public int mHookClickTimes;
    @gi.c_2("initData")
    public TemplateRenderStats mInitNsrViewProfilerData;
    @gi.c_2("jsNsrMatchStart")
    public long mJsNsrMatchStartTimeStamp;
    @gi.c_2("lastHookClick")
    public long mLastHookClickTimeStamp;
    @gi.a_2(deserialize = false, serialize = false)
    public Map<String, Map> mNotFullMatchInfo;
    @gi.c_2("nsrEnd")
    public long mNsrEndTimeStamp;
    @gi.c_2("nsrMatchEnd")
    public long mNsrMatchEndTimeStamp;
    @gi.c_2("nsrMatchStart")
    public long mNsrMatchStartTimeStamp;
    @gi.c_2("nsrStart")
    public long mNsrStartTimeStamp;
    @gi.c_2("serializeStart")
    public long mSerializeStartTimeStamp;
    @gi.c_2("name")
    public String mComponentName;
    @gi.c_2("serializeEx")
    public boolean mSerializeException;
    @gi.c_2("setUserNsrDynamicDataStart")
    public long mSetUserNsrDynamicDataTimeStamp;
    @gi.c_2("setUserNsrDynamicDataSuccess")
    public boolean mSetUserNsrDynamicDataSuccess;
    @gi.c_2("versionCode")
    public int mVersionCode;
    @gi.c_2("monitor")
    public HashMap<String, Object> mMonitor;

    /**
     * A timestamp of 0 means the step was not recorded. mFailedType -1 means no failure was
     * recorded. mMonitor starts with noFlash set to true.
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
        // The block type is stored as an ordinal, so reordering BlockType changes the recorded
        // values.
        mBlockType = BlockType.DEFAULT.ordinal();
        mMonitor = new HashMap<>();
        mMonitor.put("noFlash", true);
    }

    /**
     * templateRenderStats must be non-null, or this throws NullPointerException.
     */
    public void updateExecuteDetail(TemplateRenderStats templateRenderStats) {
        if (PatchProxy.applyVoidOneRefs(templateRenderStats, this, NsrProfileData.class, "2")) {
            return;
        }
        mExecuteDetail = templateRenderStats.getScriptTemplateExecuteDetail();
    }

    /**
     * Requires non-null templateRenderStats. Failure codes: 0 when the data read never ended, 5
     * when the script run never ended. Code 5 is checked last, so it wins when both apply.
     */
    public void updatePerfData(TemplateRenderStats templateRenderStats) {
        if (PatchProxy.applyVoidOneRefs(templateRenderStats, this, NsrProfileData.class, "3")) {
            return;
        }
        mInitNsrViewProfilerData = templateRenderStats;
        if (templateRenderStats.uiTemplateDataReadEnd == null) {
            mFailedType = 0;
        }
        // A missing or zero deserialize start falls back to the container creation time, so these
        // steps add no duration after creation.
        if (templateRenderStats.uiTemplateDataDeserializeStart == null || templateRenderStats.uiTemplateDataDeserializeStart.longValue() == 0) {
            mGetCacheStartTimeStamp = mContainerTimeStamp;
            mSerializeStartTimeStamp = mContainerTimeStamp;
            mBuildNsrNodeStartTimeStamp = mContainerTimeStamp;
        } else {
            mGetCacheStartTimeStamp = templateRenderStats.uiTemplateDataDeserializeStart.longValue();
            mSerializeStartTimeStamp = templateRenderStats.uiTemplateDataDeserializeStart.longValue();
            mBuildNsrNodeStartTimeStamp = templateRenderStats.uiTemplateDataDeserializeStart.longValue();
        }
        // This runs after the start stamps are set, so a missing end equals the start. For
        // example, start 1000 with a null end gives end 1000 and a build duration of 0.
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
