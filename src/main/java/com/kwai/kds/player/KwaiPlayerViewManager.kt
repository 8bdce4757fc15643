/*
 * Backs the KwaiPlayerView React Native component: it creates player views, forwards each prop to
 * the view, handles the seek command, exports event names and resize-mode constants, and tears a
 * view down when React drops it. Creating the first view runs one-time player SDK setup and keeps
 * a weak reference to the bridge's CatalystInstance. setSrc later passes that instance to
 * KRNComponentHelp to look up alternate play URLs. Most setters forward straight to
 * KwaiPlayerView; setSrc and setAbLoop first unpack a ReadableMap, using defaults for missing
 * keys.
 */
package com.kwai.kds.player

import android.annotation.SuppressLint
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.common.MapBuilder
import uimanager.layout.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.kwai.kds.componenthelp.KrnBaseSimpleViewManager
import com.kwai.video.player.KsMediaPlayerInitConfig
import componenthelp.KRNComponentHelp
import java.lang.ref.WeakReference
import logging.KrnLog

class KwaiPlayerViewManager : KrnBaseSimpleViewManager<KwaiPlayerView>() {
    var initialized: Boolean = false
    /**
     * Held weakly so the manager does not keep the bridge alive; get() can return null once the
     * bridge is gone, and getPlayUrls then receives null.
     */
    var mCatalystInstance: WeakReference<CatalystInstance?>? = null

    companion object {
        @Volatile
        @JvmStatic
        var enableReortVideoFinishPlayer: Boolean = false

        @Volatile
        @JvmStatic
        var enableUseWayneProgress: Boolean = false

        @Volatile
        @JvmStatic
        var enableOptimizePropsUpdate: Boolean = true

        @Volatile
        @JvmStatic
        var enableCacheForHodor: Boolean = true

        @Volatile
        @JvmStatic
        var enableSupportPlaySpeed: Boolean = true
    }

    fun initPlayResource(context: ThemedReactContext?) {
        // The flag makes KsMediaPlayerInitConfig.init run only on the first view this manager
        // creates; later views skip both the init and the CatalystInstance capture.
        if (initialized) {
            return
        }
        KsMediaPlayerInitConfig.init(context)
        mCatalystInstance = WeakReference(context?.catalystInstance)
        initialized = true
    }

    override fun createViewInstance(context: ThemedReactContext): KwaiPlayerView {
        initPlayResource(context)
        val currentBundleInfo = getCurrentBundleInfo(context)
        return KwaiPlayerView(context, currentBundleInfo)
    }

    /**
     * Both a missing list and an empty one become null, so in setSrc an empty uris array counts as
     * no caller-supplied URIs.
     */
    fun parseCdnUris(uris: ReadableArray?): ArrayList<String>? {
        if (uris == null || uris.size() == 0) {
            return null
        }

        return uris.toArrayList() as ArrayList<String>
    }

    @SuppressLint("LongLogTag")
    override fun onDropViewInstance(player: KwaiPlayerView) {
        super.onDropViewInstance(player)
        // Cleared first so that receiveCommand, which checks this flag, stops calling into the
        // media player while teardown continues.
        player.mMediaPlayerValid = false
        KrnLog.warn("KRNPlayer", "mMediaPlayerValid is false \n")
        // The render surface is detached and its field nulled, and the lifecycle listener is
        // removed, before the player is released, so a dropped view no longer receives host
        // lifecycle callbacks.
        player.removeView(player.mRenderView as TextureRenderView)
        player.mRenderView = null
        val context = player.mThemedReactContext
        if (context != null) {
            context.removeLifecycleEventListener(player)
            player.mThemedReactContext = null
        }
        player.releaseMediaPlayer()
        KrnLog.debug("react-native-kwai-player", "cleanupMediaPlayerResources")
        KrnLog.warn("KRNPlayer", "onDropViewInstance")
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Map<String, String>> {
        val builder = MapBuilder.builder<String, Map<String, String>>()
        // Each event's toString serves as both the exported event name and its registrationName,
        // so JS handler names equal the enum's string form.
        for (event in KwaiPlayerConsts.Events.values()) {
            builder.put(event.toString(), MapBuilder.of("registrationName", event.toString()))
        }
        return builder.build()
    }

    // 返回对应jsx的resizeMode
    override fun getExportedViewConstants(): MutableMap<String, String>? {
        // ScaleNone and ScaleToFill both map to "1", and ScaleAspectFit and ScaleAspectFill both
        // map to "2", so native code receives the same resizeMode string for each pair.
        return MapBuilder.of("ScaleNone", 1.toString(),
                "ScaleToFill", 1.toString(),
                "ScaleAspectFit", 2.toString(),
                "ScaleAspectFill", 2.toString())
    }

    override fun getCommandsMap(): MutableMap<String, Int>? {
      // The id 0 must match the commandId test in receiveCommand.
      return MapBuilder.of("seek", 0)
    }

    override fun receiveCommand(root: KwaiPlayerView, commandId: Int, args: ReadableArray?) {
        // command 0 is "seek"; the argument is given in seconds
        if (commandId == 0 && args != null && args.size() >= 1) {
            val desiredTimeSeconds = args.getDouble(0)
            if (root.mMediaPlayerValid) {
                // Seconds become milliseconds by multiplying by 1000 and truncating, so 12.5
                // becomes 12500; if mMediaPlayer is null the seek is skipped, but the completion
                // check below still runs.
                root.mMediaPlayer?.seekTo((1000.0 * desiredTimeSeconds).toLong())

                // With durationMs 30000, a seek to 12.5 s (12500) clears playbackCompleted, while
                // a seek to 30 s (30000) does not; a durationMs of 0 leaves the flag unchanged.
                if (root.playbackCompleted && root.durationMs != 0L && 1000.0 * desiredTimeSeconds < root.durationMs) {
                    root.playbackCompleted = false
                }
            }
        }
    }

    override fun getName(): String {
        return "KwaiPlayerView"
    }

    @ReactProp(name = "source")
    fun setSrc(player: KwaiPlayerView, source: ReadableMap?) {
        // A missing source or uri key gives an empty uri, the boolean flags default to false,
        // shouldCache defaults to true and alphaType to 0.
        val uri: String = if (source != null && source.hasKey("uri")) source.getString("uri") ?: "" else ""
        // 集团cdn替换逻辑
        val mUris = if (source != null && source.hasKey("uris")) parseCdnUris(source.getArray("uris")) else null;
        val mIsManifest: Boolean = if (source != null && source.hasKey("isManifest")) source.getBoolean("isManifest") else false;
        val mIsAsset: Boolean = if (source != null && source.hasKey("isAsset")) source.getBoolean("isAsset") else false;
        val mIsRawResource: Boolean = if (source != null && source.hasKey("isRawResource")) source.getBoolean("isRawResource") else false;
        val mIsHlsMaster: Boolean = if (source != null && source.hasKey("isHlsMaster")) source.getBoolean("isHlsMaster") else false;
        var urisSnapShot: ArrayList<String>? = mUris
        // Alternate URLs are looked up only for a plain, non-empty uri with no caller-supplied
        // uris; the original uri stays first, so uri a with lookup results b and c yields [a, b,
        // c], and an empty lookup leaves urisSnapShot null.
        if (!mIsManifest && !mIsAsset && !mIsRawResource && !mIsHlsMaster && uri.length > 0 && (mUris == null || mUris.isEmpty())) {
            var mPlayUrls = KRNComponentHelp.getInstance().getPlayUrls(mCatalystInstance?.get(), uri);
            if (mPlayUrls.isNotEmpty()) {
                val temList = ArrayList<String>()
                temList.add(uri)
                temList.addAll(mPlayUrls.map { it.url })
                urisSnapShot = temList
            }
        }
        val shouldCache: Boolean = if (source != null && source.hasKey("shouldCache")) source.getBoolean("shouldCache") else true
        // "mp4" applies only when source or the key is absent; a type key holding null yields an
        // empty string instead.
        val type: String = if (source != null && source.hasKey("type")) source.getString("type") ?: "" else "mp4"
        val isNetwork: Boolean = if (source != null && source.hasKey("isNetwork")) source.getBoolean("isNetwork") else false
        val alphaType: Int = if (source != null && source.hasKey("alphaType")) source.getInt("alphaType") else 0
        var tag = "react-native-kwai-player"
        KrnLog.info(tag, "Now, JS call native setSrc!!!")
        // Arguments are positional, so any reordering of this call must match
        // KwaiPlayerView.setSrc's parameter order exactly.
        player.setSrc(uri, urisSnapShot, shouldCache, type, isNetwork, mIsAsset, alphaType, mIsRawResource, mIsManifest, mIsHlsMaster);
    }

    @ReactProp(name = "resizeMode")
    fun setResizeMode(player: KwaiPlayerView, resizeModeOrdinalString: String) {
        // The string is passed through unparsed; JS normally supplies one of the values exported
        // by getExportedViewConstants.
        player.setResizeModeModifier(resizeModeOrdinalString)
    }

  @ReactProp(name = "repeat", defaultBoolean = false)
  fun setRepeat(player: KwaiPlayerView, loop: Boolean) {
    player.setRepeatModifier(loop)
  }

  @ReactProp(name = "paused", defaultBoolean = false )
  fun setPaused(player: KwaiPlayerView, paused: Boolean) {
    player.setPausedModifier(paused)
  }

  @ReactProp(name = "muted", defaultBoolean = false)
  fun setMuted(player: KwaiPlayerView, muted: Boolean) {
    player.setMutedModifier(muted)
  }

  @ReactProp(name = "volume", defaultFloat = 1.0f)
  fun setVolume(player: KwaiPlayerView, volume: Float) {
      player.setVolumeModifier(volume)
  }

  @ReactProp(name = "stereoPan")
  fun setStereoPan(player: KwaiPlayerView, stereoPan: Float) {
    player.setStereoPan(stereoPan)
  }

  @ReactProp(name = "progressUpdateInterval", defaultFloat = 250.0f)
  fun setProgressUpdateInterval(player: KwaiPlayerView, progressUpdateInterval: Float) {
      player.setProgressUpdateInterval(progressUpdateInterval)
  }

  @ReactProp(name = "seek")
  fun setSeek(player: KwaiPlayerView, seek: Float) {
      player.seekTo(seek)
  }

    @ReactProp(name = "showNextFrameInPause")
    fun setShowNextFrameInPause(player: KwaiPlayerView, showNextFrameInPause: Boolean) {
        player.setShowNextFrameInPause(showNextFrameInPause)
    }

  @ReactProp(name = "opaque")
  fun setOpaque(player: KwaiPlayerView, opaque: Boolean) {
    player.setViewOpaque(opaque)
  }

    @ReactProp(name = "retryPlayback")
    fun setRetryPlayback(player: KwaiPlayerView, retryPlayback: Boolean) {
        player.setRetryPlayback(retryPlayback)
    }

    @ReactProp(name = "speed", defaultFloat = 1.0f)
    fun setSpeed(player: KwaiPlayerView, speed: Float) {
        player.setSpeed(speed)
    }

    @ReactProp(name = "businessParams")
    fun setBusinessParams(player: KwaiPlayerView, businessParams: ReadableMap?) {
        // A null map is ignored, so business params set earlier stay on the player.
        businessParams?.let { player.setBusinessParams(it.toHashMap()) }
    }

    @ReactProp(name = "clickToFirstFrameTime")
    fun setClickToFirstFrameTime(player: KwaiPlayerView, clickToFirstFrameTime: Double) {
        KrnLog.info("KRNPlayer", "setClickToFirstFrameTime: $clickToFirstFrameTime")
        // toLong truncates toward zero, so 123.9 becomes 123.
        player.setClickToFirstFrameTime(clickToFirstFrameTime.toLong())
    }

    /**
     * Returns defaultValue when the key is absent or when getInt throws, for example when the key
     * holds a string; only the second case logs a warning.
     */
    fun getSafeInt(source: ReadableMap, key: String, defaultValue: Int): Int {
        if (source.hasKey(key)) {
            try {
                return source.getInt(key);
            } catch (e: Exception) {
                KrnLog.warn("KRNPlayer", "getSafeInt: $key is not a number")
            }
        }
        return defaultValue
    }

    @ReactProp(name = "abLoop")
    fun setAbLoop(player: KwaiPlayerView, abLoop: ReadableMap?) {
        var abLoopJson = ""
        // A null abLoop leaves the start, end and count set earlier unchanged on the player; a map
        // that lacks one of the keys sets that field to 0.
        if (abLoop != null) {
            abLoopJson = abLoop.toString();
            player.setStartMs(getSafeInt(abLoop, "startMs", 0))
            player.setEndMs(getSafeInt(abLoop, "endMs", 0))
            player.setCount(getSafeInt(abLoop, "count", 0))
        }
        KrnLog.info("KRNPlayer", "setAbLoop: $abLoopJson")
    }

    @ReactProp(defaultBoolean = false, name = "playInBackground")
    fun setPlayInBackground(player: KwaiPlayerView, playInBackground: Boolean) {
        player.setPlayInBackground(playInBackground)
    }

    @ReactProp(defaultBoolean = false, name = "playInBackgroundMuted")
    fun setPlayInBackgroundMuted(player: KwaiPlayerView, variable: Boolean) {
        KrnLog.info("react-native-kwai-player", "setPlayInBackgroundMuted: ${variable}")
        player.setPlayInBackgroundMuted(variable)
    }

    @ReactProp(name = "preventsDisplaySleepDuringVideoPlayback")
    fun setPropPreventsDisplaySleepDuringVideoPlayback(player: KwaiPlayerView, control: Boolean) {
        player.setPreventsDisplaySleepDuringVideoPlaybackModifier(control)
    }

    @ReactProp(defaultBoolean = false, name = "tapForDismiss")
    fun setTapForDismiss(player: KwaiPlayerView, variable: Boolean) {
        player.setTapForDismiss(variable)
    }

    @ReactProp(name = "useHardDecode")
    fun setUseHardDecode(player: KwaiPlayerView, useHardDecode: Boolean) {
        // Forwarded as is; the props setter passes false when the value is null.
        player.setUseHardDecode(useHardDecode)
    }
}
