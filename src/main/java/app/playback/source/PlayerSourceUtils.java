/*
 * Player-setup helpers: one resolves the photo stream that the source providers map from, and the
 * others fill a WayneBuildData with network type, ABR model paths, a speed cap and local-file
 * settings, or return a non-null CDN URL list. Every method first asks PatchProxy; any value other
 * than the PatchProxyResult.class sentinel, or a true from the void variants, replaces the
 * method's own work. ABR model paths come from ResourceManager, which starts a download and yields
 * an empty path when the category is not ready, so a build made during the download runs without
 * that model.
 */
package app.playback.source;

import android.text.TextUtils;

import abrmodel.AbrModels;

import androidx.annotation.NonNull;

import com.kuaishou.android.model.mix.VideoMeta;
import network.keyconfig.KeyConfig;
import com.kwai.framework.network.keyconfig.KeyConfigManager;
import com.kwai.framework.player.config.PhotoPlayerConfig;
import com.kwai.framework.player.config.PhotoPlayerConfigValues;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.velbeno.gifshow.detail.qphotoplayer.PlayerException;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.feed.PhotoObservables;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;

import feature.FeatureConfig;
import featureconfig.PlayerConfig;

import java.io.File;

import logging.Logger;

import mediaplayer.CacheStats;

import nettype.AdaptiveNetworkType;

import photourl.PhotoUrlUtils;

import playerparams.ServiceHolder;

import io.reactivex.Observable;

import service.ServiceLocator;

public class PlayerSourceUtils {
    /**
     * Uses the holder's prepared photoObservable when one is set, otherwise builds a fresh stream
     * for holder.photo with PhotoObservables.create and argument 2; all three source providers
     * start from this.
     */
    public static Observable<QPhoto> getPhotoObservable(ServiceHolder holder) {
        Object apply = PatchProxy.applyOneRefs(holder, null, PlayerSourceUtils.class, "23");
        if (apply != PatchProxyResult.class) {
            return (Observable) apply;
        }
        if (holder.photoObservable != null) {
            return holder.photoObservable;
        }
        return PhotoObservables.create(holder.photo, 2);
    }

    public static void configureHlsAbr(WayneBuildData wayneBuildData) {
        if (PatchProxy.applyVoidOneRefs(wayneBuildData, null, PlayerSourceUtils.class, "21")) {
            return;
        }
        wayneBuildData.setAdaptiveNetworkType(AdaptiveNetworkType.get());
        // HLS ABR model path; an empty path while the model is still being downloaded
        Object apply = PatchProxy.apply(null, AbrModels.class, "1");
        String modelPath;
        if (apply != PatchProxyResult.class) {
            modelPath = (String) apply;
        } else {
            Category category = Category.MAGIC_YCNN_PLAYER_HLS_ABR;
            if (!ResourceManager.isReady(category)) {
                ResourceManager.download(category);
                Logger.get().info("QPhotoPlayerHlsAbr", "abr_hls downloadYcnnSceneIfNeeded: download player drl ABR");
                modelPath = "";
            } else {
                modelPath = category.getResourceDir();
            }
        }
        // Only a non-empty path is passed to setModelPath, so while the model downloads this call
        // sets no model path.
        if (!TextUtils.isEmpty(modelPath)) {
            wayneBuildData.setModelPath(modelPath);
        }
    }

    /**
     * On the unpatched path, a null result from PhotoUrlUtils is logged as a PlayerException
     * naming the photo id and replaced with an empty array, so VideoUrlsMapper receives a non-null
     * array.
     */
    public static CDNUrl[] getCdnUrls(QPhoto qPhoto) {
        Object applyOneRefs = PatchProxy.applyOneRefs(qPhoto, null, PlayerSourceUtils.class, "12");
        if (applyOneRefs != PatchProxyResult.class) {
            return (CDNUrl[]) applyOneRefs;
        }
        CDNUrl[] urls = PhotoUrlUtils.getVideoUrls(qPhoto);
        if (urls == null) {
            PlayerException playerException = new PlayerException("no cdn urls, " + qPhoto.getPhotoId());
            Logger.get().exception("QPhotoInternalPlayerBuilderKpMid3", playerException);
            return new CDNUrl[0];
        }
        return urls;
    }

    /**
     * The body runs only when PatchProxy does not handle the call; it points the player at the
     * file's absolute path with URL type 1, enables cache seek and tags the biz type LocalVideo.
     */
    public static void configureLocalPlayback(@NonNull File file, WayneBuildData wayneBuildData) {
        if (!PatchProxy.applyVoidTwoRefs(file, wayneBuildData, null, PlayerSourceUtils.class, "2")) {
            wayneBuildData.setEnableCacheSeek(true);
            wayneBuildData.setNormalUrl(file.getAbsolutePath(), 1);
            wayneBuildData.setBizType("LocalVideo");
            boolean cacheStatsEnabled = CacheStats.enabled;
            Object apply = PatchProxy.apply(null, CacheStats.class, "2");
            // Media codec policy 1 is set only when the flag is true: the PatchProxy value if
            // supplied, otherwise the switch enableHwDecForLocalPlayback, which defaults to false.
            if (apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue()
                    : SwitchConfigManager.getInstance().getBooleanValue("enableHwDecForLocalPlayback", false)) {
                wayneBuildData.setMediaCodecPolicy(1);
            }
        }
    }

    public static void configurePlayerData(ServiceHolder holder, WayneBuildData wayneBuildData) {
        int speedKbps;
        if (!PatchProxy.applyVoidTwoRefs(holder, wayneBuildData, null, PlayerSourceUtils.class, "16")) {
            // VideoMeta may be absent; then only the network type and the MP4 ABR model are
            // applied.
            VideoMeta videoMeta = holder.photo.getEntity().get(VideoMeta.class);
            wayneBuildData.setAdaptiveNetworkType(AdaptiveNetworkType.get());
            if (videoMeta != null) {
                wayneBuildData.setManifestSelectPrefetchedRepThreshold(videoMeta.mSf21WarmupPercent);
                // The max speed is set only for a VideoMeta with a non-empty mHulianFeedId.
                if (!TextUtils.isEmpty(videoMeta.mHulianFeedId)) {
                    PhotoPlayerConfigValues config = PhotoPlayerConfig.config;
                    Object apply = PatchProxy.apply(null, PhotoPlayerConfig.class, "28");
                    // A value from this first PatchProxy lookup is applied as is and skips the
                    // clamp below; values from the second lookup or from the player config are
                    // clamped.
                    if (apply != PatchProxyResult.class) {
                        speedKbps = ((Number) apply).intValue();
                    } else {
                        Object applySpeed = PatchProxy.apply(null, PhotoPlayerConfig.class, "25");
                        if (applySpeed != PatchProxyResult.class) {
                            speedKbps = ((Number) applySpeed).intValue();
                        } else {
                            Object applyPlayerConfig = PatchProxy.apply(null, PhotoPlayerConfig.class, "91");
                            PlayerConfig playerConfig;
                            if (applyPlayerConfig != PatchProxyResult.class) {
                                playerConfig = (PlayerConfig) applyPlayerConfig;
                            } else {
                                // A missing key config, feature config or player config yields a
                                // default PlayerConfig, so this branch never leaves playerConfig
                                // null.
                                KeyConfig keyConfig = ((KeyConfigManager) ServiceLocator.get(910572950)).getKeyConfig();
                                FeatureConfig featureConfig;
                                if (keyConfig == null || (featureConfig = keyConfig.mFeatureConfig) == null
                                        || (playerConfig = featureConfig.mPlayerConfig) == null) {
                                    playerConfig = new PlayerConfig();
                                }
                            }
                            if (playerConfig != null) {
                                // mMaxSpeedbps is divided by 1024 with integer division, e.g.
                                // 2048000 becomes 2000; a null config returned by PatchProxy gives
                                // -1, which the clamp then replaces.
                                speedKbps = playerConfig.mMaxSpeedbps / 1024;
                            } else {
                                speedKbps = -1;
                            }
                        }
                        // fall back to, or cap at, the configured maximum
                        int maxSpeedKbps = PhotoPlayerConfig.config.maxSpeedKbps;
                        // Worked cases with a maximum of 1500: 2000 becomes 1500, 0 or -1 becomes
                        // 1500 and 800 stays; with a maximum of 0, 2000 stays and -1 becomes 0.
                        if (speedKbps <= 0 || maxSpeedKbps > 0 && speedKbps > maxSpeedKbps) {
                            speedKbps = maxSpeedKbps;
                        }
                    }
                    wayneBuildData.setMaxSpeedKbps(speedKbps);
                }
            }
            // Same download-or-use pattern as configureHlsAbr but for the MP4 ABR category,
            // applied whether or not VideoMeta exists.
            Object applyModelPath = PatchProxy.apply(null, AbrModels.class, "2");
            String mp4ModelPath;
            if (applyModelPath != PatchProxyResult.class) {
                mp4ModelPath = (String) applyModelPath;
            } else {
                Category category = Category.MAGIC_YCNN_PLAYER_MP4_ABR;
                if (!ResourceManager.isReady(category)) {
                    ResourceManager.download(category);
                    Logger.get().info("QPhotoPlayerHlsAbr", "mp4 abr downloadYcnnSceneIfNeeded: download mp4 abr model");
                    mp4ModelPath = "";
                } else {
                    mp4ModelPath = category.getResourceDir();
                }
            }
            if (!TextUtils.isEmpty(mp4ModelPath)) {
                wayneBuildData.setMp4AbrModelPath(mp4ModelPath);
            }
        }
    }
}
