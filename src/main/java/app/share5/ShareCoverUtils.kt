/*
 * Builds the images and files that a share OperationModel carries, either a saved cover image or a
 * drawn mini-program cover. The composition methods wrap blocking work in Observable.fromCallable,
 * write a JPEG named after the feed id into the StorageProvider share directory, and set it on the
 * model as its cover file, its share file or both. composeShareModel tries a ready cover first and
 * otherwise hands off to composeModel for ImageFeed or to composeCoverModel for other feeds.
 * getShareBitmap draws up to three frames, two text labels and an optional play icon onto a canvas
 * sized by CoverLayout.
 */
package app.share5

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.feed2.FeedUtils
import app.share4.ShareComponentFactory
import app.util3.FrameSet
import app.util3.ResUtil
import app.util3.TextEllipsizer
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kuaishou.android.model.feed.ImageFeed
import com.kuaishou.android.model.mix.ImageMetaExt
import com.kwai.framework.model.feed.BaseFeed
import com.velbeno.gifshow.model.CDNUrl
import com.velbeno.gifshow.share.OperationModel
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.gifshow.util.CoverLayout
import com.velbeno.image.callercontext.ImageCallerContext
import com.velbeno.image.fresco.wrapper.DrawableFuture
import com.velbeno.image.fresco.wrapper.ImageFetcher
import app.image.ImageSizes
import com.facebook.imagepipeline.common.ResizeOptions
import com.kuaishou.llmerchant.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import locator.ServiceLocator
import request.FirstNonNullRequestBuilder
import io.reactivex.Observable
import scheduler.RouteDefinition
import storage.StorageProvider
import util.StringUtils
import app.cover.ThumbRequestBuilder
import kotlin.Pair as Pair2

object ShareCoverUtils {
    @JvmStatic
    fun decorateBitmap(m: CoverShareProvider, model: OperationModel, bitmap: Bitmap): Bitmap = bitmap

    /**
     * 构建分享对象。
     */
    @JvmStatic
    fun transformModel(
        m: CoverShareProvider, model: OperationModel,
        bitmapHandler: (OperationModel, Bitmap) -> Bitmap
    ): Observable<OperationModel> {
        // Passes false for both doSave and doTextPaint to the provider's composeModel.
        return m.composeModel(model, false, false, bitmapHandler)
    }

    /**
     * 构建分享文件。
     * 不会强制制作分享图。如果可以直接使用封面制作，有可能不会制作分享图。但是这时候仍然使用 bitmapHandler。
     */
    @JvmStatic
    fun composeShareModel(m: CoverShareProvider, model: OperationModel, doSave: Boolean, doTextPaint: Boolean, bitmapHandler: (OperationModel, Bitmap) -> Bitmap): Observable<OperationModel> {
        // The source is read when this method is called, but the bitmaps are loaded only when the
        // Observable is subscribed.
        val source = m.getShareImageSource(model)
        return Observable
            .fromCallable {
                // 在bitmap中绘制分享图片并保持到本地
                var bitmap = ShareImageUtils.loadProcessedCover(source)
                // bitmapHandler runs only on the plain cover loaded here, never on a processed
                // cover.
                if (bitmap == null) {
                    bitmap = ShareImageUtils.loadCoverBitmap(source)
                    bitmap = bitmap?.let { bitmapHandler(model, it) }
                }
                (bitmap != null) to bitmap
            }
            .flatMap {
                // The Boolean in the pair says whether any bitmap was found; it picks between
                // saving it directly and composing a new share image.
                if (it.first) {
                    val photo = model.getPhoto()
                    val shareImgPath = File((ServiceLocator.get(-1504323719) as StorageProvider).shareDir, "${photo?.id}share.jpg")
                    // This path saves at JPEG quality 85, while the other save paths in this
                    // object use 100.
                    BitmapUtil.saveToFile(it.second!!, shareImgPath.absolutePath, 85)
                    model.setCoverFile(shareImgPath)
                    model.setShareFile(shareImgPath)
                    Observable.just(model)
                } else {
                    // A missing photo throws inside flatMap, so the error reaches the subscriber
                    // as onError rather than being thrown to the caller.
                    val photo = model.getPhoto() ?: throw IllegalArgumentException("photo is null")
                    if (photo is ImageFeed) {
                        // The inner Observables set no scheduler of their own, so they start on
                        // the ASYNC thread that emits here; the result is delivered on the main
                        // thread.
                        m.composeModel(model, doSave, doTextPaint, bitmapHandler)
                    } else {
                        m.composeCoverModel(model, doSave, doTextPaint, bitmapHandler)
                    }
                }
            }.subscribeOn(RouteDefinition.ASYNC).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 分享小程序封面
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated("只应该出现在老分享SDK当中，新分享SDK请使用下面的函数drawMiniProgramCover")
    @JvmStatic
    fun loadModel(m: CoverShareProvider, model: OperationModel): Observable<OperationModel> {
        // Unlike the other photo checks, this one runs before the Observable is built, so a null
        // photo throws straight to the caller.
        val photo = model.getPhoto() ?: throw IllegalArgumentException("photo is null")
        return Observable.fromCallable<OperationModel> {
            // 在bitmap中绘制分享图片并保持到本地
            val cover = m.getShareBitmap(model)
            val shareImgPath = File((ServiceLocator.get(-1504323719) as StorageProvider).shareDir, "${photo.id}share.jpg")
            BitmapUtil.saveToFile(
                cover,
                shareImgPath.absolutePath,
                100
            )
            model.setCoverFile(shareImgPath)
            model.setShareFile(shareImgPath)
            model
        }.subscribeOn(RouteDefinition.ASYNC).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Sets the cover file inside the callable, then sets the share file to whatever file the
     * ShareComponentFactory image provider creates from the saved cover path. No scheduler is set
     * here, so the work runs on the subscribing thread.
     */
    @JvmStatic
    fun composeModel(
        m: CoverShareProvider,
        model: OperationModel,
        doSave: Boolean,
        doTextPaint: Boolean,
        bitmapHandler: (OperationModel, Bitmap) -> Bitmap
    ): Observable<OperationModel> {
        return Observable
            .fromCallable<Pair2<BaseFeed, File>> {
                val photo = model.getPhoto() ?: throw IllegalArgumentException("photo is null")
                val shareImgPath = File((ServiceLocator.get(-1504323719) as StorageProvider).shareDir, "${photo.id}share.jpg")
                // If the feed bitmap cannot be drawn, the bundled default cover is used, and it
                // still passes through bitmapHandler before saving.
                val cover = m.drawFeedBitmap(photo, ImageSizes.MIDDLE, 0) ?: (ResUtil.getDrawable(R.drawable.share_default_cover) as BitmapDrawable).bitmap
                BitmapUtil.saveToFile(bitmapHandler(model, cover), shareImgPath.absolutePath, 100)
                model.setCoverFile(shareImgPath)
                photo to shareImgPath
            }
            .flatMap { (ServiceLocator.get(152957924) as ShareComponentFactory).imageProvider.createFile(it.first, it.second.absolutePath, doSave, doTextPaint) }
            .map {
                model.apply {
                    setShareFile(it)
                }
            }
    }

    /**
     * Loads a thumb, has the image provider build the share bitmap from it, runs bitmapHandler on
     * that result and saves it. The same file then becomes both the share file and the cover file.
     */
    @JvmStatic
    fun composeCoverModel(
        m: CoverShareProvider,
        model: OperationModel,
        doSave: Boolean,
        doTextPaint: Boolean,
        bitmapHandler: (OperationModel, Bitmap) -> Bitmap
    ): Observable<OperationModel> {
        /**
         * 获取制作分享图片/图片所需要的图片
         */
        return Observable.fromCallable<Bitmap> {
            val photo = model.getPhoto() ?: throw IllegalArgumentException("photo is null")
            // If no thumb loads, a copy of the bundled drawable is used, since the bitmap is recycled below.
            m.drawFeedBitmap(photo, ImageSizes.MIDDLE, 0)
                ?: (ResUtil.getDrawable(R.drawable.share_default_cover) as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)
        }.flatMap {
            /**
             * 获取分享图片
             */
            (ServiceLocator.get(152957924) as ShareComponentFactory).imageProvider.createBitmap(model.getPhoto()!!, it, doSave, doTextPaint)
        }.map {
            /**
             * 保存到本地
             */
            val cover = bitmapHandler(model, it)
            // The path uses the feed id, so each share of the same feed overwrites the same file.
            val shareImgPath = File((ServiceLocator.get(-1504323719) as StorageProvider).shareDir, "${model.getPhoto()?.id}share.jpg")
            BitmapUtil.saveToFile(cover, shareImgPath.absolutePath, 100)
            // Both the provider's bitmap and the handler's output are recycled once saved; a
            // handler must not return a bitmap that the caller still needs.
            it.recycle()
            cover.recycle()
            shareImgPath
        }.map {
            model.apply {
                setShareFile(it)
                setCoverFile(it)
            }
        }
    }

    /**
     * 分享小程序封面
     */
    @Suppress("DeprecatedCallableAddReplaceWith")
    @Deprecated(message = "使用 fun drawMiniProgramCover(photo: BaseFeed): Bitmap? 代替")
    @JvmStatic
    fun getShareBitmap(m: CoverShareProvider, model: OperationModel): Bitmap? {
        // Returns the processed cover when one exists. Otherwise it draws a new cover, and it
        // returns null when no frame could be loaded at all.
        val photo = model.getPhoto() ?: throw IllegalArgumentException("photo is null")
        val source = m.getShareImageSource(model)
        var resultCover = ShareImageUtils.loadProcessedCover(source)
        if (resultCover != null) {
            return resultCover
        }

        // Live, video and karaoke-image feeds get a play icon drawn over the middle of the frames.
        val isNeedPlayInCover = FeedUtils.isLiveStreamFeed(photo) || FeedUtils.isVideoFeed(photo) || FeedUtils.isKaraokeImageFeed(photo)
        val isAtlasFeed = FeedUtils.isAtlasFeed(photo)
        var fetchedFrames = ArrayList<Bitmap>()

        // Atlas and long-photo feeds take frames from their atlas entries in order, skipping null
        // or empty CDN lists and stopping once three are collected.
        if (isAtlasFeed || FeedUtils.isLongPhoto(photo)) {
            val frames = ArrayList<List<CDNUrl>>()
            val meta = FeedUtils.getImageMeta(photo)
            if (meta != null) {
                for ((index, _) in meta.atlasList.withIndex()) {
                    val atlasPhotoCdn = ImageMetaExt.getAtlasPhotoCdn(meta, index)
                    // crop to max 3 atlas
                    if (atlasPhotoCdn != null && atlasPhotoCdn.size > 0) {
                        frames.add(atlasPhotoCdn)
                    }
                    if (frames.size >= 3) {
                        break
                    }
                }
                // fetchFrames drops frames whose download gives null, so this list may be shorter
                // than the number of entries collected.
                fetchedFrames = fetchFrames(frames)
            }
        }
        // case1: atlas covers is empty
        if (fetchedFrames.isEmpty()) {
            // A single cover frame is used when the feed is not an atlas or none of its atlas
            // frames loaded.
            val cover = ShareImageUtils.loadBitmap(source, model.getPhoto())
            cover?.let {
                fetchedFrames.add(it)
            }
        }

        // A photo comment share puts the source subtitle on the left, selected and not shortened
        // to 10, and leaves the right-hand author text empty.
        val isCommentRevert = model.getType() === OperationModel.Type.PHOTO_COMMENT
        // comment share
        val title: String = if (!isCommentRevert) FeedUtils.getUserName(photo) else (source.mSubTitle ?: "")
        val playIcon = BitmapFactory.decodeResource(ResUtil.getResources2(), R.drawable.play_icon)
        val frameSet = FrameSet()
        val photoTitle: String = if (isCommentRevert) "" else ResUtil.getResources2().getString(
            R.string.share_mini_program_author, StringUtils.getDisplayName(FeedUtils.getUser(photo))
        )

        if (!isCommentRevert) {
            frameSet.path = TextEllipsizer.ellipsize(title, 10)
        } else {
            frameSet.path = title
            frameSet.selected = true
        }
        frameSet.title = photoTitle
        frameSet.frames = fetchedFrames
        if (isNeedPlayInCover) {
            frameSet.cover = playIcon
        }

        val logo = frameSet.cover
        val leftTitle = frameSet.path
        val isSelected = frameSet.selected
        val canvasWidth = CoverLayout.width
        // resultCover is still null here, so a feed with no loadable frame yields null.
        if (frameSet.frames.isEmpty()) {
            return resultCover
        }
        resultCover = Bitmap.createBitmap(canvasWidth, CoverLayout.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultCover)
        val paint = Paint()

        // 绘制默认的背景
        paint.color = ResUtil.getColor(android.R.color.white)
        // 左上角和右下角。
        canvas.drawRect(0F, 0F, canvas.width.toFloat(), canvas.height.toFloat(), paint)

        paint.isAntiAlias = true
        paint.isFakeBoldText = false
        paint.textSize = CoverLayout.textSize.toFloat()
        paint.color = ResUtil.getColor(R.color.share_cover_text)

        // Subtracting the descent puts the lowest parts of the glyphs exactly on
        // CoverLayout.textBottom.
        val textY = CoverLayout.textBottom - paint.fontMetrics.descent
        val canvasWidthF = canvasWidth.toFloat()
        // The right text ends flush with the right edge: for a 500 px canvas and a 120 px wide
        // title it starts at x = 380.
        val endPos = canvasWidthF - paint.measureText(photoTitle)

        // 选中状态下左侧文字过宽时，逐字截断并追加 "..."，直到能放下；截到空仍放不下则不绘制文字
        var titleLeft: String? = ""
        // Only selected titles wider than the canvas are shortened. A 5-character title tries 4,
        // 3, 2 and 1 characters plus "..."; if none is narrower than the width, titleLeft stays
        // empty.
        if (isSelected && !leftTitle.isNullOrEmpty() && paint.measureText(leftTitle) > canvasWidthF) {
            var length = leftTitle.length
            while (--length > 0) {
                val candidate = leftTitle.substring(0, length) + "..."
                if (paint.measureText(candidate) < CoverLayout.width) {
                    titleLeft = candidate
                    break
                }
            }
        } else {
            titleLeft = leftTitle
        }
        // 绘制文字信息 , left Text
        canvas.drawText(titleLeft, 0F, textY, paint)
        // 绘制文字信息 , right Text
        canvas.drawText(photoTitle, endPos, textY, paint)
        val atlasSize = canvasWidth
        // frames is never empty here, and getShareBitmap collects at most three frames, so the
        // else branch always has exactly three.
        when (frameSet.frames.size) {
            1 -> {
                // A single frame is center-cropped to the full width and to the height below
                // CoverLayout.top.
                val srcRect1 = Rect(0, CoverLayout.top, atlasSize, CoverLayout.height)
                val bitmap1 = BitmapUtil.cropBitmap(
                    frameSet.frames.first(), atlasSize, CoverLayout.height - CoverLayout.top, BitmapUtil.BitmapCropMode.CENTER
                )
                canvas.drawBitmap(bitmap1, null, srcRect1, null)

            }
            2 -> {
                // Integer division gives any odd pixel to the second tile: a width of 500 and a
                // gap of 5 give a 247 px left tile and a second rect from 252 to 500, 248 px wide,
                // into which the 247 px crop is scaled.
                val halfWidth = (atlasSize - CoverLayout.gap) / 2
                val srcRect1 = Rect(0, CoverLayout.top, halfWidth, CoverLayout.height)
                val bitmap1 = BitmapUtil.cropBitmap(frameSet.frames[0], halfWidth, CoverLayout.height - CoverLayout.top, BitmapUtil.BitmapCropMode.CENTER)
                canvas.drawBitmap(bitmap1, null, srcRect1, null)
                val srcRect2 = Rect(halfWidth + CoverLayout.gap, CoverLayout.top, atlasSize, CoverLayout.height)
                val bitmap2 = BitmapUtil.cropBitmap(frameSet.frames[1], halfWidth, CoverLayout.height - CoverLayout.top, BitmapUtil.BitmapCropMode.CENTER)
                canvas.drawBitmap(bitmap2, null, srcRect2, null)
            }
            else -> {
                // The two right-hand tiles are squares of 70.5 dp; the left tile takes the rest of
                // the width minus one gap.
                val halfWidth = ResUtil.dpToPx(70.5f)
                // 这个rect是drawBitmap（bitmap， null， rect， null）时画到矩形区域中的值
                val srcRect1 = Rect(0, CoverLayout.top, atlasSize - CoverLayout.gap - halfWidth, CoverLayout.height)
                val bitmap1 = BitmapUtil.cropBitmap(
                    frameSet.frames[0], atlasSize - CoverLayout.gap - halfWidth, CoverLayout.height - CoverLayout.top, BitmapUtil.BitmapCropMode.CENTER
                )
                canvas.drawBitmap(bitmap1, null, srcRect1, null)

                // The right column starts one gap after the left tile, and the first small square
                // spans halfWidth pixels down from CoverLayout.top.
                val srcRect2 = Rect(
                    atlasSize - CoverLayout.gap - halfWidth + CoverLayout.gap,
                    CoverLayout.top, atlasSize,
                    CoverLayout.top + halfWidth
                )
                val bitmap2 = BitmapUtil.cropBitmap(frameSet.frames[1], halfWidth, halfWidth, BitmapUtil.BitmapCropMode.CENTER)
                canvas.drawBitmap(bitmap2, null, srcRect2, null)

                // The lower square runs from one gap below the upper square to the canvas bottom;
                // if that height differs from halfWidth, the square crop is stretched to fit.
                val srcRect3 = Rect(
                    atlasSize - CoverLayout.gap - halfWidth + CoverLayout.gap, CoverLayout.top + halfWidth + CoverLayout.gap, atlasSize,
                    CoverLayout.height
                )
                val bitmap3 = BitmapUtil.cropBitmap(frameSet.frames[2], halfWidth, halfWidth, BitmapUtil.BitmapCropMode.CENTER)
                canvas.drawBitmap(bitmap3, null, srcRect3, null)
            }
        }
        logo?.let { logoBitmap ->
            val logoStart = (canvasWidth - CoverLayout.logoSize) / 2
            // Centres the logo vertically within the frame area below CoverLayout.top: a height of
            // 400, a top of 50 and a logo of 60 give a top edge of (400 - 50 - 60) / 2 + 50 = 195.
            val top = (CoverLayout.height - CoverLayout.top - CoverLayout.logoSize) / 2 + CoverLayout.top
            canvas.drawBitmap(
                logoBitmap, null, Rect(logoStart, top, logoStart + CoverLayout.logoSize, top + CoverLayout.logoSize), null
            )
        }
        return resultCover
    }

    @JvmStatic
    fun fetchCoverBitmap(m: CoverShareProvider?, tasks: ImageRequest?): Bitmap? {
        // A null request gives null without fetching.
        if (tasks == null) return null
        var cover: Bitmap? = null
        val builder = DrawableFuture.create()
        // The result is read back through builder.get(); anything other than a BitmapDrawable
        // leaves cover null.
        ImageFetcher.fetch(tasks, builder, ImageCallerContext.builder().withTag(":ks-components:common-widget").build())
        (builder.get() as? BitmapDrawable)?.let { drawable ->
            cover = drawable.bitmap
        }
        return cover
    }

    @JvmStatic
    fun drawFeedBitmap(m: CoverShareProvider, photo: BaseFeed, size: ImageSizes, reqSize: Int): Bitmap? {
        // Feeds without cover metadata give null without building a request.
        val cover = FeedUtils.getCoverMeta(photo) ?: return null

        return try {
            val requestList = ThumbRequestBuilder.buildCoverThumbRequests(cover, size, null)
            // A positive reqSize adds square ResizeOptions of reqSize by reqSize to the first
            // thumb request; zero or a negative value keeps the request as built.
            val realRequest = reqSize.takeIf { it > 0 }?.let {
                ImageRequestBuilder.fromRequest(requestList[0]).setResizeOptions(ResizeOptions(it, it)).build()
            } ?: requestList[0]
            fetchCoverBitmap(m, realRequest)
        } catch (e: Exception) {
            // Any exception, including an empty request list making index 0 fail, is printed and
            // turned into a null bitmap.
            e.printStackTrace()
            null
        }
    }

    /**
     * Makes one request per frame from its list of CDN URLs with FirstNonNullRequestBuilder and
     * fetches each one synchronously. Order is kept and failed fetches are left out.
     */
    private fun fetchFrames(atlas: ArrayList<List<CDNUrl>>): ArrayList<Bitmap> {
        val coverFrames = atlas.map { item ->
            val atlasImageRequest = FirstNonNullRequestBuilder.create().setUris(item).buildFirstNonNullRequest()
            ShareImageUtils.fetchBitmapSync(atlasImageRequest)
        }.filterNotNull()
        return ArrayList(coverFrames)
    }

}
