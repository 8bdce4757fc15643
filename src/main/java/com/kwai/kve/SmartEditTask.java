package com.kwai.kve;

import java.util.List;

/**
 * A smart edit over album assets, built by SmartEditTaskBuilder: the assets and cover, the native
 * config the builder filled (its handle), the callbacks, the designated scene and the model folder.
 * The builder is kept so that the task can tell it once the config is released.
 */
public class SmartEditTask {
    public final Decoder mDecoder;
    public final List<? extends MediaAsset> mFiles;
    public final MediaAsset mCover;
    public final long mMemoryConfig;
    public final ProgressCallback mTotalProgressCallback;
    public final VoiceDetectorCallback mVoiceDetectorCallback;
    public final FlashImageCallback mFlashImageCallback;
    public final String mDesignatedSceneName;
    public final SceneDetectionResultCallback mSceneDetectionResultCallback;
    public final String mModelDir;
    public final SmartEditTaskBuilder mBuilder;

    public SmartEditTask(Decoder decoder, List<? extends MediaAsset> files, MediaAsset cover, long memoryConfig,
            ProgressCallback totalProgressCallback, VoiceDetectorCallback voiceDetectorCallback,
            FlashImageCallback flashImageCallback, String designatedSceneName,
            SceneDetectionResultCallback sceneDetectionResultCallback, String modelDir, SmartEditTaskBuilder builder) {
        mDecoder = decoder;
        mFiles = files;
        mCover = cover;
        mMemoryConfig = memoryConfig;
        mTotalProgressCallback = totalProgressCallback;
        mVoiceDetectorCallback = voiceDetectorCallback;
        mFlashImageCallback = flashImageCallback;
        mDesignatedSceneName = designatedSceneName;
        mSceneDetectionResultCallback = sceneDetectionResultCallback;
        mModelDir = modelDir;
        mBuilder = builder;
    }
}
