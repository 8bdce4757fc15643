/*
 * Collects settings for a smart-edit job in two places and hands both to SmartEditTask. Numeric,
 * string, boolean and enum options are written straight into a native configuration identified by
 * the long handle mMemoryConfig, which the constructor obtains from getDefaultMemoryConfig. Those
 * values take effect as each setter runs, and options never set keep whatever the default
 * configuration holds. Inputs and listeners (decoder, files, cover, scene name, model directory,
 * callbacks) stay in Java fields until build() reads them. The handle is freed in finalize unless
 * signalConfigReleased has zeroed it first, so any holder that releases it elsewhere must call
 * that to avoid a second releaseConfig.
 */
package com.kwai.kve;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

/**
 * Every setter returns this, so calls can be chained and ended with build(); setters that write to
 * native memory first ask PatchProxy for a substitute result and return that instead when one is
 * supplied.
 */
public class SmartEditTaskBuilder {
    @Override
    public void finalize() throws Throwable {
        // When PatchProxy.applyVoid reports true, the whole body is skipped, including the native
        // release below.
        if (PatchProxy.applyVoid(this, SmartEditTaskBuilder.class, "28")) {
            return;
        }
        super.finalize();
        // Only a nonzero handle is released; zero means the handle was never obtained or its
        // release was signalled through signalConfigReleased, so nothing is freed twice from here.
        if (mMemoryConfig != 0) {
            releaseConfig(mMemoryConfig);
        }
    }

    /**
     * Zeroing the handle ends this builder's ownership: finalize then skips releaseConfig, and any
     * native-backed setter called afterwards passes 0 to its native call.
     */
    public void signalConfigReleased() {
        mMemoryConfig = 0;
    }

    public SmartEditTaskBuilder() {
        if (PatchProxy.applyVoid(this, SmartEditTaskBuilder.class, "1")) {
            return;
        }
        // Reference inputs start null and the model directory starts empty; setModelDir never
        // stores null over it.
        mDecoder = null;
        mFiles = null;
        mCover = null;
        mModelDir = "";
        // The default native configuration must exist before any setter runs, because every
        // native-backed setter writes into this handle.
        mMemoryConfig = getDefaultMemoryConfig();
    }

    public SmartEditTask build() {
        Object applyResult = PatchProxy.apply(this, SmartEditTaskBuilder.class, "8");
        // Any value other than the PatchProxyResult.class sentinel is a supplied replacement and
        // is returned without constructing a task.
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTask) applyResult;
        }
        // Java fields are read at this moment, so field-only setters called after build() do not
        // reach a task already built; this builder is passed as the last argument, giving the task
        // a route to signalConfigReleased.
        return new SmartEditTask(mDecoder, mFiles, mCover, mMemoryConfig, mTotalProgressCallback, mVoiceDetectorCallback, mFlashImageCallback, mDesignatedSceneName, mSceneDetectionResultCallback, mModelDir, this);
    }

    public SmartEditTaskBuilder setAlbumType(AlbumType type) {
        Object applyResult = PatchProxy.applyOneRefs(type, this, SmartEditTaskBuilder.class, "27");
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // Calls the native overload of the same name, which differs only by the leading
        // configuration handle.
        setAlbumType(mMemoryConfig, type);
        return this;
    }

    public SmartEditTaskBuilder setAnalysisDimLimit(float limit) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "2", this, limit);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // No range check happens in Java; the float reaches the native configuration unchanged, so
        // any validation is left to the native side.
        setAnalysisDimLimitNative(mMemoryConfig, limit);
        return this;
    }

    public SmartEditTaskBuilder setAnalysisDurationLimit(float limit) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "6", this, limit);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // Passed through unchanged like the other float limits; the Java layer does not compare it
        // with setMaxTotalDuration or the clip durations.
        setAnalysisDurationLimitNative(mMemoryConfig, limit);
        return this;
    }

    public SmartEditTaskBuilder setCacheFolder(String cache_folder) {
        Object applyResult = PatchProxy.applyOneRefs(cache_folder, this, SmartEditTaskBuilder.class, "13");
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // Only null is filtered here; an empty string is still forwarded, unlike setTemplate,
        // setThemes, useMusic and useTheme, which also drop empty input.
        if (null != cache_folder) {
            setCacheFolder(mMemoryConfig, cache_folder);
        }
        return this;
    }

    public SmartEditTaskBuilder setCoverAsset(MediaAsset cover) {
        // Kept only in a Java field until build(); null is accepted and clears any cover set
        // earlier.
        mCover = cover;
        return this;
    }

    public SmartEditTaskBuilder setDecoder(Decoder decoder) {
        mDecoder = decoder;
        return this;
    }

    public SmartEditTaskBuilder setDedupThreshold(float threshold) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "23", this, threshold);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setDedupThresholdNative(mMemoryConfig, threshold);
        return this;
    }

    public SmartEditTaskBuilder setFiles(List<? extends MediaAsset> files) {
        // The list reference is stored as given, not copied, so changes the caller makes to it
        // before build() are what the task receives.
        mFiles = files;
        return this;
    }

    public SmartEditTaskBuilder setFlashImageCallback(FlashImageCallback callback) {
        mFlashImageCallback = callback;
        return this;
    }

    public SmartEditTaskBuilder setImageClipDuration(float duration) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "16", this, duration);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // Image and video clip durations are set by separate calls and forwarded independently,
        // with no check that either is positive.
        setImageClipDurationNative(mMemoryConfig, duration);
        return this;
    }

    public SmartEditTaskBuilder setMaxAnalysisImageNumber(int number) {
        Object applyResult = PatchProxy.applyInt(SmartEditTaskBuilder.class, "21", this, number);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // Integer counts are forwarded without checks, so zero or negative values reach the native
        // side as they are.
        setMaxAnalysisImageNumberNative(mMemoryConfig, number);
        return this;
    }

    public SmartEditTaskBuilder setMaxAnalysisVideoNumber(int number) {
        Object applyResult = PatchProxy.applyInt(SmartEditTaskBuilder.class, "22", this, number);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setMaxAnalysisVideoNumberNative(mMemoryConfig, number);
        return this;
    }

    public SmartEditTaskBuilder setMaxPresentedVideoNumber(int number) {
        Object applyResult = PatchProxy.applyInt(SmartEditTaskBuilder.class, "20", this, number);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setMaxPresentedVideoNumberNative(mMemoryConfig, number);
        return this;
    }

    public SmartEditTaskBuilder setMaxTotalDuration(float duration) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "14", this, duration);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setMaxTotalDurationNative(mMemoryConfig, duration);
        return this;
    }

    public SmartEditTaskBuilder setMinAssetNumber(int count) {
        Object applyResult = PatchProxy.applyInt(SmartEditTaskBuilder.class, "19", this, count);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // No relation to the maximum image and video counts is enforced here; each count is
        // written on its own.
        setMinAssetNumberNative(mMemoryConfig, count);
        return this;
    }

    public SmartEditTaskBuilder setMinFlashImageInterval(float second) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "25", this, second);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // The native method takes the same name as this Java method and differs only by the
        // leading handle argument.
        setMinFlashImageInterval(mMemoryConfig, second);
        return this;
    }

    public SmartEditTaskBuilder setMinImageDimRequired(float dim) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "3", this, dim);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setMinImageDimRequiredNative(mMemoryConfig, dim);
        return this;
    }

    public SmartEditTaskBuilder setMinVideoDimRequired(float dim) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "4", this, dim);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setMinVideoDimRequiredNative(mMemoryConfig, dim);
        return this;
    }

    public SmartEditTaskBuilder setMinVideoDurationRequired(float duration) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "5", this, duration);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setMinVideoDurationRequiredNative(mMemoryConfig, duration);
        return this;
    }

    public SmartEditTaskBuilder setModelDir(String dir) {
        // A null directory is ignored and the previous value is kept, which is the empty string if
        // nothing was set.
        if (dir != null) {
            mModelDir = dir;
        }
        return this;
    }

    public SmartEditTaskBuilder setMotionInterval(float interval) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "7", this, interval);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setMotionIntervalNative(mMemoryConfig, interval);
        return this;
    }

    public SmartEditTaskBuilder setPresentedHeight(int height) {
        Object applyResult = PatchProxy.applyInt(SmartEditTaskBuilder.class, "17", this, height);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // Width and height are separate calls; nothing here requires both to be set or checks
        // their ratio.
        setPresentedHeightNative(mMemoryConfig, height);
        return this;
    }

    public SmartEditTaskBuilder setPresentedWidth(int width) {
        Object applyResult = PatchProxy.applyInt(SmartEditTaskBuilder.class, "18", this, width);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setPresentedWidthNative(mMemoryConfig, width);
        return this;
    }

    public SmartEditTaskBuilder setSceneDetectionResultCallback(SceneDetectionResultCallback callback) {
        mSceneDetectionResultCallback = callback;
        return this;
    }

    public SmartEditTaskBuilder setSceneName(String scene) {
        // Unlike setModelDir, null is stored here, so passing null removes a scene name set
        // earlier.
        mDesignatedSceneName = scene;
        return this;
    }

    public SmartEditTaskBuilder setTemplate(String template) {
        Object applyResult = PatchProxy.applyOneRefs(template, this, SmartEditTaskBuilder.class, "10");
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // Null and empty templates are skipped without touching the native configuration, so this
        // call cannot clear a template written earlier.
        if (template != null && !template.isEmpty()) {
            setTemplate(mMemoryConfig, template);
        }
        return this;
    }

    public SmartEditTaskBuilder setThemes(List<String> themes) {
        Object applyResult = PatchProxy.applyOneRefs(themes, this, SmartEditTaskBuilder.class, "9");
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // The whole list goes to the native call in one step; a null or empty list leaves the
        // native themes as they were.
        if (themes != null && !themes.isEmpty()) {
            setThemes(mMemoryConfig, themes);
        }
        return this;
    }

    public SmartEditTaskBuilder setTotalProgressCallback(ProgressCallback callback) {
        mTotalProgressCallback = callback;
        return this;
    }

    public SmartEditTaskBuilder setVideoClipDuration(float duration) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "15", this, duration);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        setVideoClipDurationNative(mMemoryConfig, duration);
        return this;
    }

    public SmartEditTaskBuilder setVoiceDetectorCallback(VoiceDetectorCallback callback) {
        mVoiceDetectorCallback = callback;
        return this;
    }

    public SmartEditTaskBuilder setWorstAssetsExcludeRatio(float ratio) {
        Object applyResult = PatchProxy.applyFloat(SmartEditTaskBuilder.class, "24", this, ratio);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // The ratio is forwarded as given; the Java side does not confine it to any range such as
        // zero to one.
        setWorstAssetsExcludeRatioNative(mMemoryConfig, ratio);
        return this;
    }

    public SmartEditTaskBuilder suppressRandomness(boolean suppress) {
        Object applyResult = PatchProxy.applyBoolean(SmartEditTaskBuilder.class, "26", this, suppress);
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // The boolean passes straight to the native overload of the same name.
        suppressRandomness(mMemoryConfig, suppress);
        return this;
    }

    public SmartEditTaskBuilder useMusic(String music_path) {
        Object applyResult = PatchProxy.applyOneRefs(music_path, this, SmartEditTaskBuilder.class, "12");
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        // As with setTemplate, a null or empty path leaves any designated music already in the
        // native configuration in place.
        if (music_path != null && !music_path.isEmpty()) {
            setDesignatedMusic(mMemoryConfig, music_path);
        }
        return this;
    }

    public SmartEditTaskBuilder useTheme(String theme) {
        Object applyResult = PatchProxy.applyOneRefs(theme, this, SmartEditTaskBuilder.class, "11");
        if (applyResult != PatchProxyResult.class) {
            return (SmartEditTaskBuilder) applyResult;
        }
        if (theme != null && !theme.isEmpty()) {
            // A null or empty name is skipped, so an earlier designated theme cannot be cleared
            // through this method.
            setDesignatedTheme(mMemoryConfig, theme);
        }
        return this;
    }

    /**
     * Supplies the handle stored in mMemoryConfig; every native method below takes that handle as
     * its first argument.
     */
    public final native long getDefaultMemoryConfig();
    public final native void setAnalysisDimLimitNative(long config, float limit);
    public final native void setMinImageDimRequiredNative(long config, float dim);
    public final native void setMinVideoDimRequiredNative(long config, float dim);
    public final native void setMinVideoDurationRequiredNative(long config, float duration);
    public final native void setAnalysisDurationLimitNative(long config, float limit);
    public final native void setMotionIntervalNative(long config, float interval);
    public final native void setThemes(long config, List<String> themes);
    public final native void setTemplate(long config, String template);
    public final native void setDesignatedTheme(long config, String theme);
    public final native void setDesignatedMusic(long config, String music);
    public final native void setCacheFolder(long config, String cache_folder);
    public final native void setMaxTotalDurationNative(long config, float duration);
    public final native void setVideoClipDurationNative(long config, float duration);
    public final native void setImageClipDurationNative(long config, float duration);
    public final native void setPresentedHeightNative(long config, int height);
    public final native void setPresentedWidthNative(long config, int width);
    public final native void setMinAssetNumberNative(long config, int count);
    public final native void setMaxPresentedVideoNumberNative(long config, int number);
    public final native void setMaxAnalysisImageNumberNative(long config, int number);
    public final native void setMaxAnalysisVideoNumberNative(long config, int number);
    public final native void setDedupThresholdNative(long config, float threshold);
    public final native void setWorstAssetsExcludeRatioNative(long config, float ratio);
    public final native void setMinFlashImageInterval(long config, float second);
    public final native void suppressRandomness(long config, boolean suppress);
    public final native void setAlbumType(long config, AlbumType albumType);
    /**
     * Called only from finalize, and only when the handle is nonzero.
     */
    public final native void releaseConfig(long config);

    public FlashImageCallback mFlashImageCallback;
    public MediaAsset mCover;
    public Decoder mDecoder;
    public List<? extends MediaAsset> mFiles;
    /**
     * Native configuration handle shared with the built task; 0 means none is held by this
     * builder.
     */
    public long mMemoryConfig;
    /**
     * Defaults to the empty string and is passed to SmartEditTask by build().
     */
    public String mModelDir;
    public String mDesignatedSceneName;
    public ProgressCallback mTotalProgressCallback;
    public VoiceDetectorCallback mVoiceDetectorCallback;
    public SceneDetectionResultCallback mSceneDetectionResultCallback;
}
