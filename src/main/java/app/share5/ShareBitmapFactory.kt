/*
 * Produces the bitmaps behind share images. It picks a cover from a local file, a network request,
 * the profile avatar or a bundled placeholder; it fetches a QR code from the server or encodes one
 * locally; and it draws these into an inflated layout. Most functions take a ShareBitmapContext
 * and call back into it for sizes, the layout, the cover request, view binding and placeholders,
 * so results depend on that context. renderShareBitmap and saveViewAsImage follow the same order:
 * inflate, measure at exact width and height, bind, then convert. saveViewAsImage also records the
 * target file on the model and writes the image there.
 */
package app.share5

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.View.MeasureSpec
import route.RouteDefinition as AsyncSchedulers
import app.cdn.CdnRequestUtils as CdnImageRequests
import layout.LayoutInflaterUtil
import service.ServiceLocator
import app.qrcode3.KBarDetector
import app.qrcode3.QrBitmapComposer
import response.ResponseMapper
import app.share4.OperationFactory
import app.shareapi.ShareImageApi
import app.sharemodel.ShareImageResponse
import app.util3.ResUtil
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection
import com.kwai.sdk.kbar.qrdetection.kbarImage
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.share.KwaiOperator
import com.velbeno.gifshow.share.OperationFactoryAdapter
import com.velbeno.gifshow.share.OperationModel
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.utility.Log
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File
import com.kuaishou.llmerchant.R

/**
 * Holds no state; every function receives its context explicitly.
 */
object ShareBitmapFactory {

    // ===== 资源提供 =====
    fun getDefaultImageRes(context: ShareBitmapContext): Int {
        // The context argument is unused, so every caller gets the same drawable.
        return R.drawable.share_image_default
    }

    fun getPlaceholderBitmap(context: ShareBitmapContext, model: OperationModel): Bitmap {
        // Takes the resource id from the context rather than from getDefaultImageRes here. The
        // cast requires the resource to load as a BitmapDrawable, otherwise it throws
        // ClassCastException.
        val drawable = ResUtil.getDrawable(context.getDefaultImageRes())
        return (drawable as BitmapDrawable).bitmap
    }

    fun getBackgroundResId(context: ShareBitmapContext): Int {
        // The value comes from a dimension resource read as a pixel size; getForegroundResId does
        // the same with its own dimension.
        return ResUtil.getDimensionPixelSize(R.dimen.share_image_background)
    }

    fun getForegroundResId(context: ShareBitmapContext): Int {
        return ResUtil.getDimensionPixelSize(R.dimen.share_image_foreground)
    }

    // ===== 头像加载 =====
    fun loadAvatarBitmap(context: ShareBitmapContext, model: OperationModel): Bitmap? {
        // Only profile shares yield an avatar; every other model type returns null, so
        // loadOrCreateBitmap falls through to its placeholder.
        if (model.type == OperationModel.Type.PROFILE) {
            val user = model.user
            // Only the first CDN request built from the avatar list is fetched, through
            // ShareImageUtils.fetchBitmapSync.
            val request = CdnImageRequests.buildRequests(user?.mAvatars)[0]
            return ShareImageUtils.fetchBitmapSync(request)
        } else {
            return null
        }
    }

    // ===== View转Bitmap =====
    fun convertViewToBitmap(context: ShareBitmapContext, view: View): Bitmap {
        // Uses the view's measured size, so the view must already be measured, as
        // renderShareBitmap does with exact specs before its conversion step.
        return BitmapUtil.convertViewToBitMap(view, view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    }

    // ===== 加载或创建Bitmap =====
    fun loadOrCreateBitmap(
        context: ShareBitmapContext,
        model: OperationModel,
        useRefactor: Boolean
    ): Bitmap {
        // A cover file already on disk wins and also becomes the share file. If it exists but
        // fails to decode, the placeholder is returned at once, without trying the network cover
        // or the avatar.
        model.originalCover?.let {
            if (it.exists()) {
                model.setShareFile(model.originalCover)
                val bitmap =
                    BitmapFactory.decodeFile(model.originalCover?.absolutePath)
                bitmap?.let { return it } ?: return context.getPlaceholderBitmap(model)
            }
        }
        // Otherwise the fallback order is network cover, then profile avatar, then placeholder.
        // The feed goes with the cover request only when useRefactor is true; otherwise null is
        // passed.
        var bitmap = ShareImageUtils.loadBitmap(context.getCoverRequest(model), if (useRefactor) model.feed else null)
        if (bitmap != null) {
            return bitmap
        }
        bitmap = context.loadAvatarBitmap(model)
        bitmap?.let { return it } ?: return context.getPlaceholderBitmap(model)
    }

    // ===== 保存Bitmap =====
    fun saveBitmap(
        context: ShareBitmapContext,
        fileName: String,
        operator: KwaiOperator,
        bmp: Bitmap
    ) {
        // Uses the context's own image size, ARGB_8888 and quality 100; inflation and writing
        // happen in the context's saveViewAsImage.
        context.saveViewAsImage(
            fileName,
            operator,
            bmp,
            context.getImageWidth(),
            context.getImageHeight(),
            Bitmap.Config.ARGB_8888,
            100
        )
    }

    // ===== 创建二维码Observable =====
    fun createQrCodeObservable(
        context: ShareBitmapContext?,
        content: String,
        defaultShareUrl: String,
        size: Int
    ): Observable<Bitmap?> {
        // The server-generated QR image is preferred. Because the error handler comes last, a failure
        // in the request, the response mapping or the decoding all lead to local encoding.
        return (ServiceLocator.get(1794286572) as ShareImageApi).fetchShareImage(content)
            .map(ResponseMapper<ShareImageResponse>())
            .map { response: ShareImageResponse ->
                if (context is AbstractShareOperation) {
                    val qrTypes = response.mQRCodeTypes
                    // Only the first entry of mQRCodeTypes matters, and the platform is switched
                    // only when it reads NORMAL. A null or empty list, or a context that is null
                    // or not an AbstractShareOperation, leaves the platform untouched.
                    if (qrTypes != null && qrTypes.isNotEmpty() && "NORMAL" == qrTypes[0]) {
                        context.platform = "NORMAL"
                    }
                }
                // In RxJava 2 a null returned from map becomes a NullPointerException error, so an
                // image that decodes to null also reaches the local fallback below.
                BitmapUtil.decodeBitmap(response.mQRCodeImage)
            }
            .subscribeOn(AsyncSchedulers.ASYNC)
            .onErrorResumeNext(Function<Throwable, Observable<Bitmap?>> { t ->
                // 接口失败时在本地用默认分享链接生成二维码
                val level =
                    JniQrCodeDetection.QREncodeErrorCorrectionLevel.QR_ENCODE_ERROR_CORRECTION_LEVEL_HIGH
                // Every failure path of the fallback ends in an empty Observable, so subscribers
                // see completion without a bitmap rather than an error; exceptions are only
                // logged.
                try {
                    // With no default URL there is nothing to encode, and the stream completes
                    // empty.
                    if (TextUtils.isEmpty(defaultShareUrl)) {
                        Log.d("[kbar-QRCodeEncoder]", "encode failed content is null or empty")
                    } else {
                        Log.d(
                            "[kbar-QRCodeEncoder]",
                            "start syncEncodeQRCode: " + defaultShareUrl + " is_auto: false"
                        )
                        val encoder = KBarDetector()
                        encoder.loadModel("")
                        // If the encoder does not initialise, control skips to the empty result at
                        // the end.
                        if (encoder.isInitialized()) {
                            // Tries with auto mode off first and retries with auto mode on only if
                            // that returns null; both attempts use the high error-correction level
                            // set above.
                            var image: kbarImage? = encoder.encode(defaultShareUrl, false, level)
                            if (image == null) {
                                Log.d("[kbar-QRCodeEncoder]", "encode failed try to re-encode in auto mode")
                                image = encoder.encode(defaultShareUrl, true, level)
                            }
                            encoder.release()
                            // 黑色码点，白色背景
                            val qr = QrBitmapComposer.composeQrBitmap(
                                image,
                                size,
                                -1,
                                -16777216,
                                null,
                                null,
                                0.0f
                            )
                            // A null composed bitmap becomes an empty stream, since RxJava 2
                            // cannot emit null.
                            return@Function if (qr != null) Observable.just(qr) else Observable.empty()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d("[kbar-QRCodeEncoder]", "syncEncodeQRCode failed: " + e.message)
                }
                Observable.empty()
            })
    }

    // ===== 渲染分享Bitmap =====
    fun renderShareBitmap(
        context: ShareBitmapContext,
        activity: GifshowActivity,
        model: OperationModel,
        qrBmp: Bitmap
    ): Bitmap? {
        // 创建KwaiOperator
        val style = KwaiOperator.Style.SECTION_LIGHT_REFACTOR
        val factory = OperationFactoryAdapter.create()
        val factory1 = OperationFactoryAdapter.create()
        val factory2 = OperationFactoryAdapter.create()
        // Three separate adapter instances are used: one as the main factory and two in the extra
        // list passed to KwaiOperator.
        val operator = KwaiOperator(activity, model, style, factory, listOf<OperationFactory>(factory1, factory2))

        // 获取画布尺寸
        val width = context.getImageWidth()
        val height = context.getImageHeight()
        val layoutId = context.getLayoutRes()

        // 创建视图并测量
        val view = LayoutInflaterUtil.inflate(
            activity,
            layoutId,
            null
        )
        // Exact specs force the view to the context's image size, which the conversion step reads
        // back through the measured width and height.
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )

        // 渲染视图到Bitmap
        context.bindView(view, operator, qrBmp, width, height)
        // The QR bitmap has already been handed to the context's bindView, so the converted view
        // includes it.
        return context.convertViewToBitmap(view)
    }

    // ===== 保存视图为图片 =====
    fun saveViewAsImage(
        context: ShareBitmapContext,
        fileName: String,
        operator: KwaiOperator,
        bmp: Bitmap,
        width: Int,
        height: Int,
        config: Bitmap.Config,
        quality: Int,
    ) {
        val layoutId = context.getLayoutRes()
        val view = LayoutInflaterUtil.inflate(
            operator.activity,
            layoutId,
            null
        )
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        context.bindView(view, operator, bmp, width, height)
        // The share file is set on the model before the bitmap is written, so the model already
        // refers to fileName when BitmapUtil.saveToFile runs.
        operator.model.setShareFile(File(fileName))
        // Conversion here uses the passed width, height and config rather than the measured size,
        // unlike convertViewToBitmap.
        val convertBmp = BitmapUtil.convertViewToBitMap(view, width, height, config)
        BitmapUtil.saveToFile(
            "feed_kuaishou_forward",
            convertBmp,
            fileName,
            quality
        )
    }

}
