/*
 * Builds share-cover bitmaps and writes them as JPEG files into a cache directory for an
 * OperationModel. getModelBitmap draws a tag card: a scaled background, an icon with the tag name,
 * and a photo-count line. loadShareModel, shareModelAsync and processShareModel each wrap one
 * rendering path in a deferred Observable. That Observable runs on RouteDefinition.scheduler,
 * saves the bitmap, and sets both cover fields on the same model it returns. prepareModel skips
 * the async work when a cover is already present.
 */
package app.share5

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import route.RouteDefinition
import com.facebook.imagepipeline.request.ImageRequest
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.share.OperationModel
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.gifshow.util.ShareCardSizes
import com.velbeno.image.callercontext.ImageCallerContext
import com.velbeno.image.fresco.wrapper.ImageFetcher
import com.velbeno.image.fresco.wrapper.DrawableFuture
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import locator.ServiceLocator
import app.model.CoverRequest
import storage.StorageProvider
import util.StringUtils
import app.util3.NamedValue
import app.util3.ResUtil
import app.util3.TextEllipsizer
import com.kuaishou.llmerchant.R

object CoverBitmaps {
    @JvmStatic
    fun getDefaultBitmap(params: ShareProvider): Bitmap {
        // Assumes the resource id from params.bitmapSize resolves to a BitmapDrawable; the cast
        // throws ClassCastException otherwise.
        return (ResUtil.getDrawable(params.bitmapSize) as BitmapDrawable).bitmap
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchBitmap(params: ShareProvider, imageRequest: ImageRequest?): Bitmap? {
        // A null request yields null rather than throwing, so callers can fall back to a default
        // bitmap.
        if (imageRequest == null) {
            return null
        }
        val future = DrawableFuture.create()
        ImageFetcher.fetch(
            imageRequest,
            future,
            ImageCallerContext.builder().withTag(":ks-components:common-widget").build()
        )
        // Blocks the calling thread until the fetch completes, so this must not run on the main
        // thread; failures surface as ExecutionException.
        val drawable = future.get()
        // Only BitmapDrawable results give a bitmap; any other drawable type makes this return
        // null.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        return null
    }

    @JvmStatic
    fun getModelBitmap(params: ShareProvider, operationModel: OperationModel): Bitmap? {
        // A missing tag detail gives an empty name and a count of zero, so the card still renders.
        val tagName = operationModel.tagDetail?.mTag?.mTagName ?: ""
        val formattedCount = StringUtils.formatCount(
            operationModel.tagDetail?.mTagStats?.mPhotoCount ?: 0L
        )
        val string = ResUtil.getResources2().getString(R.string.share_tag_photo_count, formattedCount)
        val namedValue = NamedValue()
        // The tag name is ellipsized to 6 before both measuring and drawing, so the centring below
        // matches what is drawn.
        val ellipsizedName = TextEllipsizer.ellipsize(tagName, 6)
        namedValue.name = ellipsizedName
        namedValue.value = string
        namedValue.count = R.drawable.share_tag_cover_bg
        val width = ShareCardSizes.width
        val height = ShareCardSizes.height
        // Every size on the card comes from ShareCardSizes or dp conversions, so the layout scales
        // with screen density, not with the source images.
        val createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val rect = Rect(0, 0, width, height)
        val canvas = Canvas(createBitmap)
        // The background is stretched to the full card, ignoring its aspect ratio.
        var decodeResource = BitmapFactory.decodeResource(ResUtil.getResources2(), R.drawable.share_tag_cover_bg)
        canvas.drawBitmap(
            BitmapUtil.scaleBitmap(decodeResource, width, height, Bitmap.Config.ARGB_8888),
            null,
            rect,
            null
        )
        val paint = Paint()
        decodeResource = BitmapFactory.decodeResource(ResUtil.getResources2(), R.drawable.share_tag_icon)
        val tagIconSize = ShareCardSizes.tagIconSize
        val scaleBitmap = BitmapUtil.scaleBitmap(
            decodeResource,
            tagIconSize,
            tagIconSize,
            Bitmap.Config.ARGB_8888
        )
        // The white, 20dp, fake-bold settings apply only to the title; they are changed again
        // before the count line is drawn.
        paint.color = ResUtil.getColor(android.R.color.white)
        paint.textSize = ResUtil.dpToPx(20.0f).toFloat()
        paint.isFakeBoldText = true
        paint.isAntiAlias = true
        val measureText = paint.measureText(ellipsizedName)
        val iconTextGap = ResUtil.dpToPx(6.0f)
        val titleBottom = ResUtil.dpToPx(82.0f)
        // Icon and tag name are centred together on the first line
        val titleWidth = scaleBitmap.width + iconTextGap + measureText
        // For example, with a card width of 500, a 40px icon, a 6px gap and a 100px name,
        // titleWidth is 146 and startX is (500 - 146) / 2 = 177.
        val startX = (width.toFloat() - titleWidth) / 2.0f
        // Subtracting the descent puts the lowest glyph pixels at the 82dp mark rather than the
        // baseline.
        val titleBaseline = titleBottom - paint.fontMetrics.descent
        // (bottom + top) / 2 + baseline is the text's vertical midpoint; subtracting half the icon
        // height aligns the icon's centre with the text's centre.
        canvas.drawBitmap(
            scaleBitmap,
            startX,
            (paint.fontMetrics.bottom + paint.fontMetrics.top) / 2.0f + titleBaseline - scaleBitmap.height / 2,
            null
        )
        // The name starts right after the icon and gap, so the icon-plus-name group fills the
        // centred titleWidth span.
        canvas.drawText(
            ellipsizedName,
            startX + scaleBitmap.width + iconTextGap,
            titleBaseline,
            paint
        )
        // The count line reuses the same paint, so the size and bold changes here must come after
        // the title is drawn.
        paint.textSize = ResUtil.dpToPx(14.0f).toFloat()
        paint.isFakeBoldText = false
        canvas.drawText(
            string,
            (width.toFloat() - paint.measureText(string)) / 2.0f,
            ResUtil.dpToPx(105.0f) - paint.fontMetrics.descent,
            paint
        )
        return createBitmap
    }

    @JvmStatic
    fun loadShareModel(
        params: ShareProvider,
        operationModel: OperationModel
    ): Observable<OperationModel?> {
        // fromCallable defers all rendering and file I/O until subscription, and any IOException
        // is delivered as onError.
        return Observable.fromCallable(
            object : Callable<OperationModel?> {
                @Throws(IOException::class)
                override fun call(): OperationModel? {
                    // A hotfix patch may supply the result instead
                    val result = PatchProxy.apply(this, javaClass, "1")
                    if (result !== PatchProxyResult::class.java) {
                        return result as OperationModel?
                    }
                    val renderPageCover = params.getModelBitmap(operationModel)
                    val file: File = File(
                        (ServiceLocator.get(-1504323719) as StorageProvider).getCacheDir(),
                        System.currentTimeMillis().toString() + "_page_cover.jpg"
                    )
                    // Saved at quality 100, unlike the 85 used in shareModelAsync.
                    BitmapUtil.saveToFile(renderPageCover, file.absolutePath, 100)
                    // Both the original and the current cover point to the same new file.
                    operationModel.setOriginalCover(file)
                    operationModel.setCover(file)
                    return operationModel
                }
            })
            .subscribeOn(RouteDefinition.scheduler)
            .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun shareModelAsync(
        params: ShareProvider,
        operationModel: OperationModel
    ): Observable<OperationModel?> {
        // The image source is resolved eagerly on the caller's thread, before subscription, unlike
        // the bitmap loading in the callable.
        val source: CoverRequest.ShareImageSource = params.getShareImageSource(operationModel)
        return Observable.fromCallable(
            object : Callable<OperationModel?> {
                @Throws(IOException::class)
                override fun call(): OperationModel? {
                    val result = PatchProxy.apply(this, javaClass, "1")
                    if (result !== PatchProxyResult::class.java) {
                        return result as OperationModel?
                    }
                    var loadCoverBitmap: Bitmap? = ShareImageUtils.loadCoverBitmap(source)
                    // A failed cover load falls back to the default cover, so a file is still
                    // written.
                    if (loadCoverBitmap == null) {
                        loadCoverBitmap = params.getDefaultBitmap()
                    }
                    val file: File = File(
                        (ServiceLocator.get(-1504323719) as StorageProvider).getCacheDir(),
                        System.currentTimeMillis().toString() + "_page_cover.jpg"
                    )
                    // Quality 85 trades size for fidelity, since this cover is saved as is without
                    // fitting.
                    BitmapUtil.saveToFile(loadCoverBitmap, file.absolutePath, 85)
                    operationModel.setOriginalCover(file)
                    operationModel.setCover(file)
                    return operationModel
                }
            }
        )
            .subscribeOn(RouteDefinition.scheduler)
    }

    @JvmStatic
    fun processShareModel(
        params: ShareProvider,
        operationModel: OperationModel
    ): Observable<OperationModel?> {
        val source: CoverRequest.ShareImageSource = params.getShareImageSource(operationModel)
        return Observable.fromCallable(
            object : Callable<OperationModel?> {
                @Throws(IOException::class)
                override fun call(): OperationModel? {
                    val result = PatchProxy.apply(this, javaClass, "1")
                    if (result !== PatchProxyResult::class.java) {
                        return result as OperationModel?
                    }
                    // The target dimensions come from the source, so the saved cover matches the
                    // size the request asked for.
                    val w: Int = source.mCoverWidth
                    val h: Int = source.mCoverHeight
                    var loadCoverBitmap: Bitmap? = ShareImageUtils.loadCoverBitmap(source)
                    if (loadCoverBitmap == null) {
                        loadCoverBitmap = params.getDefaultBitmap()
                    }
                    // fitBitmap resizes the loaded or default bitmap to w by h before it is saved.
                    val originMaterialBitmap: Bitmap? = BitmapUtil.fitBitmap(
                        loadCoverBitmap, w, h
                    )
                    val file: File = File(
                        (ServiceLocator.get(-1504323719) as StorageProvider).getCacheDir(),
                        System.currentTimeMillis().toString() + "_page_cover.jpg"
                    )
                    BitmapUtil.saveToFile(originMaterialBitmap, file.absolutePath, 100)
                    operationModel.setOriginalCover(file)
                    operationModel.setCover(file)
                    return operationModel
                }
            }
        )
            .subscribeOn(RouteDefinition.scheduler)
    }

    @JvmStatic
    fun prepareModel(
        params: ShareProvider,
        operationModel: OperationModel
    ): Observable<OperationModel> {
        // With an existing cover no work is scheduled, and the model is emitted synchronously via
        // Observable.just.
        if (operationModel.getCover() != null) {
            operationModel.setCover(operationModel.getCover())
        } else {
            // Without a cover, this goes through the provider's shareModelAsync, which does the
            // loading off the caller's thread.
            return params.shareModelAsync(operationModel)
        }
        return Observable.just(operationModel)
    }

    @JvmStatic
    fun getBitmapSize(params: ShareProvider): Int {
        // Returns a drawable resource id, not a pixel size, whatever params holds.
        return R.drawable.share_default_cover
    }
}
