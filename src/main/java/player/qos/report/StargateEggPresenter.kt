/*
 * Shows a popup that plays a short video, or falls back to a still backup image, and dismisses the
 * popup when playback ends, fails, or the image fades out. onCreate injects the shared
 * AnimStargatePopup and doBindView looks up the views. onBind then uses both to choose between
 * video and image, set up the close button and report a show event. startVideo configures the
 * player, wires its info, end and error listeners, and, when scaleModel is positive, resizes the
 * player view after layout; onUnbind removes the posted runnables, detaches the end and error
 * listeners and releases the player.
 */
package player.qos.report

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.media.AudioManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.llmerchant.R
import com.kwai.component.stargateegg.model.StargateEggGravity
import com.kwai.component.stargateegg.view.StargateEggCdnImageView
import com.kwai.component.stargateegg.view.StargateEggPlayerView
import com.kwai.framework.activitycontext.ActivityContext
import com.kwai.video.player.IMediaPlayer
import com.smile.gifmaker.mvps.presenter.PresenterV2
import app.anim.SimpleAnimatorListener
import app.feed.log.AnalyticsReporter
import app.monitor.StargateLogger
import app.stargate.analytics.StargateAnalytics
import app.stargate.model.StargateEggExtraParams
import app.stargate.model.StargateEggScene
import app.stargate.player.StargateEggPlayListener
import util.StringUtils
import util.ViewBinder
import event.ClickEventBuilder

class StargateEggPresenter : PresenterV2() {

    @JvmField
    var playerView: StargateEggPlayerView? = null

    @JvmField
    var backupImageView: StargateEggCdnImageView? = null

    @JvmField
    var closeView: View? = null

    @JvmField
    var placeHolderView: View? = null

    /**
     * Injected in onCreate and read by onBind, startVideo and every listener; it holds the egg
     * model, the callbacks and the popup that each exit path dismisses.
     */
    @JvmField
    var popupModel: AnimStargatePopup? = null

    /**
     * Delay in milliseconds before fadeOutTask starts once the backup image is shown; 3500 plus
     * the 500 ms fade closes the popup about 4 seconds after onBind.
     */
    @JvmField
    var hideDelayMs = 3500L

    @JvmField
    var hideTask: Runnable? = null

    @JvmField
    var playing = false

    // 备用图片淡出后关闭弹窗
    @JvmField
    var fadeOutTask: Runnable = Runnable {
        val fadeAnim = ObjectAnimator.ofFloat(backupImageView, View.ALPHA, 1f, 0f)
        fadeAnim.duration = 500
        fadeAnim.interpolator = LinearInterpolator()
        // Dismissing in onAnimationEnd rather than right after start lets the image reach full
        // transparency before the popup closes.
        fadeAnim.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator?) {
                popupModel?.popup?.dismiss()
            }
        })
        fadeAnim.start()
    }

    override fun onCreate() {
        popupModel = inject(AnimStargatePopup::class.java)
    }

    override fun onBind() {
        // Only an explicit true shows the button; a missing videoConfig or a null flag hides it.
        val isShowCloseButton = popupModel?.eggModel?.videoConfig?.showCloseButton == true
        if (isShowCloseButton) {
            //显示占位view
            placeHolderView?.visibility = View.VISIBLE
            closeView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // The click is reported before dismissing, so the event is logged even though
                    // the popup closes right after.
                    yd2023Analytics()
                    popupModel?.let {
                        it.popup?.dismiss()
                    }
                }
            })
        } else {
            closeView?.visibility = View.GONE
        }


        // An empty result sends control to the backup image path; any other value goes straight to
        // startVideo.
        val videoUrl = KrnInitCommonParams.selectUrl(popupModel?.eggModel?.videoConfig?.cdnUrls)
        if (!StringUtils.isEmpty(videoUrl)){
            startVideo(KrnInitCommonParams.selectUrl(popupModel?.eggModel?.videoConfig?.cdnUrls))
        } else {
            // Logged before the image check, so a missing video url is recorded whether or not a
            // backup image exists.
            StargateLogger.log("star_gate_eggs", "play_error", "")
            val backUpImage = popupModel?.eggModel?.baseConfig
            if (!KrnInitCommonParams.isAvailable(backUpImage)){
                // Posting on playerView defers the dismiss until after onBind returns; if
                // playerView is null nothing is posted.
                playerView?.post(DismissRunnable(this))
            } else {
                backupImageView?.visibility = View.VISIBLE
                // fadeOutTask is removed again in onUnbind, so a pending fade cannot dismiss the
                // popup after unbinding.
                backupImageView?.postDelayed(fadeOutTask, hideDelayMs)
            }
        }

        val eggModel = popupModel?.eggModel
        if (eggModel != null) {
            // LinkedHashMap keeps the keys in insertion order: name, scene_id, then data.
            val params = LinkedHashMap<String, String>()
            params["name"] = "popup_show"
            // A missing scene id is reported as an empty string. The show event is only reported
            // when eggModel is present.
            params["scene_id"] = eggModel.baseConfig.sceneId ?: ""
            params["data"] = StargateAnalytics.buildData(eggModel)
            StargateAnalytics.report(eggModel.baseConfig.activityInfo.mActivityId, params)
        }

    }

    override fun onUnbind() {
        // Clears everything startVideo and onBind posted or registered, and detaches the end and
        // error listeners before the player is released.
        backupImageView?.removeCallbacks(fadeOutTask)
        playerView?.removeCallbacks(hideTask)
        playerView?.setOnEndListener(null)
        playerView?.setOnPlayerError(null)
        playerView?.release()
    }

    override fun doBindView(view: View?) {
        playerView = ViewBinder.findView(view, R.id.dialog_video_player) as StargateEggPlayerView?
        backupImageView = ViewBinder.findView(
            view, R.id.dialog_video_player_backup_img
        ) as StargateEggCdnImageView?
        closeView = ViewBinder.findView(view, R.id.dialog_close)
        placeHolderView = ViewBinder.findView(view, R.id.place_holder)
    }

    fun startVideo(url: String) {
        playing = true

        playerView?.visibility = View.VISIBLE
        backupImageView?.visibility = View.GONE

        // The aspect ratio is set only when fitParent is true; otherwise it is left unchanged.
        if (popupModel?.eggModel?.videoConfig?.fitParent == true) {
            playerView?.setCurrentAspectRatio(1)
        }

        playerView?.setDataSource(url, true, true, false, true)

        playerView?.setBizType(popupModel?.stargateData?.config?.activityInfo?.mActivityId)

        playerView?.setOnInfoListener(object : IMediaPlayer.OnInfoListener {
            override fun onInfo(iMediaPlayer: IMediaPlayer?, i: Int, i2: Int): Boolean {
                // Only info code 3 triggers onPlayStart; every info event returns false.
                if (i == 3) {
                    (popupModel?.callbacks?.playCallback)?.onPlayStart(popupModel?.eggModel)
                }
                return false
            }
        })

        //播放结束后需要执行的逻辑
        playerView?.setOnEndListener(object : StargateEggPlayListener {
            override fun onEnd() {
                // With the close button shown, it fades out over 300 ms and the popup is dismissed
                // when that fade ends; without it, the popup closes at once.
                val isShowCloseButton = popupModel?.eggModel?.videoConfig?.showCloseButton == true
                if (isShowCloseButton) {
                    val hideAnim = ObjectAnimator.ofFloat(closeView, View.ALPHA, 1f, 0f)
                    hideAnim.duration = 300
                    hideAnim.addListener(object : SimpleAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator?) {
                            popupModel?.popup?.dismiss()
                            closeView?.visibility = View.GONE
                        }
                    })
                    hideAnim.start()
                } else {
                    popupModel?.popup?.dismiss()
                    closeView?.visibility = View.GONE
                }
            }

            override fun onPrepared() {
                val isShowCloseButton = popupModel?.eggModel?.videoConfig?.showCloseButton == true
                // The close button starts transparent and becomes visible only when this 2000 ms
                // fade begins, so it appears once the video is prepared.
                if (isShowCloseButton) {
                    val showAnim = ObjectAnimator.ofFloat(closeView, View.ALPHA, 0f, 1f)
                    showAnim.duration = 2000
                    showAnim.addListener(object : SimpleAnimatorListener() {
                        override fun onAnimationStart(animation: Animator?) {
                            closeView?.visibility = View.VISIBLE
                        }
                    })
                    showAnim.start()
                }
            }
        })

        //监听实际播放错误
        playerView?.setOnPlayerError(object : IMediaPlayer.OnErrorListener {
            override fun onError(i: IMediaPlayer, i2: Int, i3: Int): Boolean {
                // The what and extra codes go into the message so the play callback receives them;
                // returning false leaves the error unhandled for the player.
                val cause = Exception("视频播放失败：what: $i2 extra: $i3")
                reportError(cause)
                return false
            }
        })

        //判断是否全局静音
        var isSlient = true
        (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.run {
            isSlient = ringerMode == AudioManager.RINGER_MODE_SILENT
        }

        // Uses the scene id from videoConfig, unlike the show report in onBind, which reads
        // baseConfig; a missing id becomes an empty string before it is wrapped and serialized.
        val eggJsonStr = popupModel?.eggModel?.videoConfig?.sceneId ?: ""
        val stargateEggJson = StargateEggScene(eggJsonStr)
        val extraParams = StargateEggExtraParams(stargateEggJson)
        playerView?.setExtraParams(KrnInitCommonParams.toJson(extraParams))

        playerView?.setPlayInBackground(false)

        playerView?.setTapForDismiss(false)

        playerView?.setVolumeModifier(if (isSlient) 0f else 1f)

        playerView?.setRepeatModifier(false)

        // A missing scaleModel counts as 0, which skips resizing and keeps the layout from the
        // xml.
        val scaleModel = popupModel?.eggModel?.videoConfig?.scaleModel ?: 0
        if (scaleModel > 0) {
            //需要在此处页面整个布局完成后做适配
            rootView.post(Runnable {
                var url = playerView
                var rootFrameLayout = rootView as ViewGroup

                // Both dimensions must be positive to be used; otherwise the size falls back to
                // 720x1280, and a null videoConfig gives 0 to 0.
                val videoSize = popupModel?.eggModel?.videoConfig?.run {
                    if ((videoHeight ?: 0) > 0) {
                        if ((videoWidth ?: 0) > 0) {
                            videoWidth!! to videoHeight!!
                        } else {
                            720 to 1280
                        }
                    } else {
                        720 to 1280
                    }
                } ?: (0 to 0)

                val gravity = popupModel?.eggModel?.videoConfig?.gravity

                val videoW = videoSize.first
                val videoH = videoSize.second

                if (url == null) {
                    return@Runnable
                }
                val rootViewHeight = rootFrameLayout.height
                val rootViewWidth = rootFrameLayout.width

                // Bottom gravity spans the full root width and derives the height from the video
                // ratio: a width of 1080 with a 720x1280 video gives 1080 * 1280 / 720 = 1920.
                if (gravity == StargateEggGravity.BOTTOM) {
                    var btmsize = 0
                    (ActivityContext.getInstance().currentActivity)?.run {
                        val rootView = window.decorView
                        val rootViewCompat = ViewCompat.getRootWindowInsets(rootView)
                        val navigationInset = rootViewCompat?.systemWindowInsets
                        if (navigationInset != null) {
                            // The bottom inset of the current activity's decor view becomes the
                            // margin below the video; with no activity or no insets it stays 0.
                            btmsize = navigationInset.bottom
                        }
                    }

                    // 横向底部展现，以屏幕唯宽为标准 随视频高度
                    val height =
                        rootViewWidth * videoH / videoW
                    val layoutParams = url.layoutParams as FrameLayout.LayoutParams
                    layoutParams.width = rootViewWidth
                    layoutParams.height = height
                    layoutParams.gravity = Gravity.BOTTOM // 确保在底部展现
                    layoutParams.bottomMargin = btmsize
                    url.setLayoutParams(layoutParams)
                } else {

                    // Comparing width*videoH with height*videoW compares the two aspect ratios in
                    // integers without division; equal products leave the layout untouched.
                    val videoAspectRatio: Int = rootViewWidth * videoH
                    val rootLayoutAspectRatio = rootViewHeight * videoW

                    // 素材宽高比大于根布局的宽高比
                    if (videoAspectRatio > rootLayoutAspectRatio) {
                        // For a 1080x1920 root and a 720x1600 video, 1080*1600 = 1728000 beats
                        // 1920*720 = 1382400, so height = 1728000 / 720 = 2400 at full width,
                        // taller than the root.
                        val height = videoAspectRatio / videoW

                        val viewGroupLayoutParams = url.layoutParams as ViewGroup.MarginLayoutParams
                        viewGroupLayoutParams.width = rootViewWidth
                        viewGroupLayoutParams.height = height
                        url.layoutParams = viewGroupLayoutParams
                        // 素材宽高比小于根布局的宽高比
                    } else if (videoAspectRatio < rootLayoutAspectRatio) {
                        // For a 1080x1920 root and a 1080x1080 video, 1920*1080 = 2073600 exceeds
                        // 1080*1080, so width = 2073600 / 1080 = 1920 at full height, wider than
                        // the root.
                        val width = rootLayoutAspectRatio / videoH
                        val viewGroupLayoutParams = url.layoutParams as ViewGroup.MarginLayoutParams
                        viewGroupLayoutParams.width = width
                        viewGroupLayoutParams.height = rootViewHeight
                        url.layoutParams = viewGroupLayoutParams
                    }
                }
            })
        }
    }

    /**
     * The callbacks are told first, then the popup is dismissed on every error, even when no
     * callback is set.
     */
    private fun reportError(cause: Throwable?) {
        popupModel?.callbacks?.let {
            it.playCallback?.onPlayError(popupModel?.eggModel, cause)
        }
        // 出现播放异常时直接关闭弹窗
        popupModel?.popup?.dismiss()
    }

    private fun yd2023Analytics() {
        // Builds a click event whose element package carries a fixed action and params string,
        // then hands it to AnalyticsReporter; it is called only from the close button click.
        val builder = ClickEventBuilder()
        val packages = ClientEvent.ElementPackage()
        packages.action2 = "OP_ACTIVITY_YD2023_DYNAMIC_EFFECT_CLOSE"
        packages.params = "{action_name:元旦倒计时}"
        builder.setElementPackage(packages)
        AnalyticsReporter.logEvent(builder)
    }

}
