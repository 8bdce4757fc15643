/*
 * Builds and caches the user-card share image for a profile share, and loads the avatar and header
 * bitmaps it is drawn from. The two Observable builders load a bitmap on the ASYNC scheduler and
 * write it as the user id plus .jpg in the share directory. They then point the model's share file
 * and original cover at that file and deliver the model on the main thread. drawUserCard paints a
 * fixed-size card onto one canvas in layers: background, avatar ring, avatar, name, footer,
 * separator and counts. A single Paint is used throughout, with its colour and text settings reset
 * before each layer. The provider argument supplies sub-bitmaps but is unused by
 * getPlaceholderBitmap, loadHeaderBitmap and loadUserAvatar.
 */
package app.share5

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import route.RouteDefinition as AsyncSchedulers
import blur.BlurUtils as BitmapBlur
import storage.StorageProvider
import app.headimage.HeadImageRequests
import app.cdn.CdnRequestUtils as CdnImageRequests
import service.ServiceLocator
import app.postprocessor.AvatarPostprocessor
import util.StringUtils
import app.util3.ResUtil
import app.util3.TextEllipsizer
import app.util3.ThumbnailInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kwai.framework.model.user.User
import com.velbeno.gifshow.image.tools.HeadImageSize
import com.velbeno.gifshow.share.OperationModel
import com.velbeno.gifshow.util.BitmapUtil
import com.velbeno.image.callercontext.ImageCallerContext
import com.velbeno.image.fresco.wrapper.DrawableFuture
import com.velbeno.image.fresco.wrapper.ImageFetcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import com.kuaishou.llmerchant.R

object UserCardBitmaps {
    fun buildUserCardObservable(
        provider: ShareImageProvider,
        model: OperationModel
    ): Observable<OperationModel> {
        // Share params are built on the calling thread as soon as this is called, not inside the
        // callable, unlike saveUserAvatarObservable.
        val source = provider.createShareParams(model)
        return Observable.fromCallable<Bitmap> {
            var cover = ShareImageUtils.loadCoverBitmap(source)
            // The fallback chain is the loaded cover, then the provider's banner for the user,
            // then its default bitmap. A null user throws inside the callable and arrives as
            // onError.
            if (cover == null) {
                val user = model.user!!
                cover = provider.getUserBanner(user)
            }
            cover ?: provider.getDefaultBitmap()
        }
            .map { bmp ->
                val dir = (ServiceLocator.get(-1504323719) as StorageProvider).getShareDir()
                val file = File(dir, model.user!!.mId + ".jpg")
                // The bitmap is saved at quality 85 and then recycled, so nothing else may use it
                // once it is written; only the file travels downstream.
                BitmapUtil.saveToFile(bmp, file.absolutePath, 85)
                bmp.recycle()
                file
            }
            .map { file ->
                model.setShareFile(file)
                // Setting the original cover lets ShareBitmapFactory.loadOrCreateBitmap decode
                // this file first on a later call with the same model.
                model.setOriginalCover(file)
                model
            }
            .subscribeOn(AsyncSchedulers.ASYNC)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun saveUserAvatarObservable(
        provider: ShareImageProvider,
        model: OperationModel
    ): Observable<OperationModel> {
        // A missing user is rejected at call time with IllegalArgumentException, before any
        // Observable exists, so it is thrown rather than sent to onError.
        val user = model.user ?: throw IllegalArgumentException("user is null")
        return Observable.fromCallable<OperationModel> {
            val image = ShareImageUtils.loadProcessedCover(provider.createShareParams(model))
            // When no processed cover is available, the provider draws the card, with false as its
            // second argument.
            val bitmap = image ?: provider.getUserCard(user, false)
            val dir = (ServiceLocator.get(-1504323719) as StorageProvider).getShareDir()
            // This is the same path as in buildUserCardObservable, so whichever runs later
            // overwrites the other's file for this user.
            val file = File(dir, user.mId + ".jpg")
            // Written at quality 100 and not recycled here.
            BitmapUtil.saveToFile(bitmap, file.absolutePath, 100)
            model.setOriginalCover(file)
            model.setShareFile(file)
            model
        }
            .subscribeOn(AsyncSchedulers.ASYNC)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getPlaceholderBitmap(provider: ShareImageProvider): Bitmap {
        // The provider is not used, and the cast requires the drawable to be a BitmapDrawable.
        val drawable = ResUtil.getDrawable(R.drawable.share_default_cover)
        return (drawable as BitmapDrawable).bitmap
    }

    fun drawUserCard(provider: ShareImageProvider, user: User): Bitmap? {
        // The bitmap fetched with true fills the avatar slot; the one fetched with false is the
        // background candidate.
        val coverBmp = provider.getAvatarBitmap(user, true)
        val headerBmp = provider.getAvatarBitmap(user, false)
        // A null owner count shows as 0 for both figures.
        val fanText = StringUtils.formatCount((user.mOwnerCount?.mFan) ?: 0)
        val followText = StringUtils.formatCount((user.mOwnerCount?.mFollow) ?: 0)
        val thumbnail = ThumbnailInfo().apply {
            avatarBitmap = coverBmp
            // Default-head and banned users get the solid default colour as background instead of
            // their header image.
            if (!user.mIsDefaultHead && !user.isBanned()) {
                backgroundBitmap = headerBmp
            } else {
                backgroundColorRes = R.color.share_user_card_default_bg
            }
            // A null name becomes an empty string before TextEllipsizer is applied with 10.
            nameText = TextEllipsizer.ellipsize(user.mName ?: "", 10)
            fansCountText = ResUtil.getResources2().getString(R.string.share_user_card_fans, fanText)
            followCountText = ResUtil.getResources2().getString(R.string.share_user_card_follows, followText)
        }
        val bitmap = thumbnail.avatarBitmap
        val background = thumbnail.backgroundBitmap
        val headerColor = thumbnail.backgroundColorRes
        val liveDesc = thumbnail.nameText
        val fansDesc = thumbnail.fansCountText
        val followDesc = thumbnail.followCountText
        val cardWidth = com.velbeno.gifshow.util.UserCardDimens.CARD_WIDTH
        val cardHeight = com.velbeno.gifshow.util.UserCardDimens.CARD_HEIGHT
        val dest = Bitmap.createBitmap(cardWidth, cardHeight, Bitmap.Config.ARGB_8888)
        val rect = Rect(0, 0, cardWidth, cardHeight)
        val canvas = Canvas(dest)
        val paint = Paint().apply { isAntiAlias = true }

        // Tests background for null to choose between the blurred image and the colour fill chosen
        // above.
        if (background != null) {
            // The background is first scaled to the full card size so that the blur and the draw
            // both cover the whole card rect.
            val blurred = BitmapUtil.scaleBitmap(
                background,
                cardWidth,
                cardHeight,
                Bitmap.Config.ARGB_8888
            )
            BitmapBlur.blur(blurred, 0, 0, cardWidth, cardHeight, 0, 200)
            canvas.drawBitmap(blurred, null, rect, null)
        } else {
            paint.color = ResUtil.getColor(headerColor)
            canvas.drawRect(rect, paint)
        }

        // The ring is drawn first so that the avatar painted afterwards sits on top of it.
        paint.color = ResUtil.getColor(R.color.share_user_card_ring)
        val avatarTop = ResUtil.dpToPx(24f)

        // The avatar is centred horizontally; for example, with cardWidth 300 and AVATAR_SIZE 60,
        // avatarStart is 120 and the centre falls at 150.
        val avatarStart = (cardWidth - com.velbeno.gifshow.util.UserCardDimens.AVATAR_SIZE) / 2
        val circleLeft =
            (com.velbeno.gifshow.util.UserCardDimens.AVATAR_SIZE / 2 + avatarStart).toFloat()
        val circleTop =
            (com.velbeno.gifshow.util.UserCardDimens.AVATAR_SIZE / 2 + avatarTop).toFloat()
        // The radius is (AVATAR_BORDER + AVATAR_SIZE) / 2 in integer arithmetic, around the
        // avatar's centre. With size 60 and border 4 it is 32, leaving 2 px of ring beyond a 30 px
        // half-width.
        canvas.drawCircle(
            circleLeft,
            circleTop,
            ((com.velbeno.gifshow.util.UserCardDimens.AVATAR_BORDER + com.velbeno.gifshow.util.UserCardDimens.AVATAR_SIZE) / 2).toFloat(),
            paint
        )
        // The avatar bitmap is cropped from its centre to an AVATAR_SIZE square before being
        // placed at (avatarStart, avatarTop).
        val head = BitmapUtil.cropBitmap(
            bitmap,
            com.velbeno.gifshow.util.UserCardDimens.AVATAR_SIZE,
            com.velbeno.gifshow.util.UserCardDimens.AVATAR_SIZE,
            BitmapUtil.BitmapCropMode.CENTER
        )
        canvas.drawBitmap(head, avatarStart.toFloat(), avatarTop.toFloat(), null)

        paint.color = ResUtil.getColor(android.R.color.white)
        paint.isFakeBoldText = true
        paint.textSize = ResUtil.dpToPx(16f).toFloat()
        // Subtracting the descent puts the lowest glyph edge at 108.5 dp rather than the baseline.
        val titleY =
            ResUtil.dpToPx(108.5f) - paint.fontMetrics.descent
        val titleWidth = paint.measureText(liveDesc)
        // Centred horizontally by measured width, using the bold 16 dp paint set just above.
        canvas.drawText(liveDesc, ((cardWidth - titleWidth) / 2), titleY, paint)

        val footerTop = ResUtil.dpToPx(128f).toFloat()
        val footerBottom = cardHeight.toFloat()
        paint.color = ResUtil.getColor(R.color.share_user_card_footer)
        canvas.drawRect(0f, footerTop, cardWidth.toFloat(), footerBottom, paint)

        val separatorWidth = ResUtil.dpToPx(1f).toFloat()
        val separatorHeight = ResUtil.dpToPx(12f).toFloat()
        paint.color = ResUtil.getColor(R.color.share_user_card_separator)
        // The separator is centred across the card and vertically within the footer band, which
        // runs from 128 dp to the bottom.
        val separatorLeft = ((cardWidth - separatorWidth) / 2)
        val separatorTop =
            footerTop + ((footerBottom - footerTop - separatorHeight) / 2)
        canvas.drawRect(
            separatorLeft,
            separatorTop,
            separatorLeft + separatorWidth,
            separatorTop + separatorHeight,
            paint
        )

        paint.color = ResUtil.getColor(android.R.color.white)
        // Bold must be turned off here because the Paint still carries the title's settings.
        paint.isFakeBoldText = false
        paint.textSize = ResUtil.dpToPx(12f).toFloat()
        val statsBaseline =
            ResUtil.dpToPx(155.5f) - paint.fontMetrics.descent
        val fanWidth = paint.measureText(fansDesc)
        // The fans text is centred in the strip left of the separator. With cardWidth 300 and a 2
        // px separator, separatorLeft is 149, and a 40 px label starts at 54.5.
        canvas.drawText(fansDesc, ((separatorLeft - fanWidth) / 2), statsBaseline, paint)
        val followWidth = paint.measureText(followDesc)
        // The follow text is centred in the strip right of the separator, from separatorLeft +
        // separatorWidth to cardWidth. In the same example, a 50 px label starts at 200.5, centred
        // on 225.5.
        canvas.drawText(
            followDesc,
            ((cardWidth + separatorWidth + separatorLeft - followWidth) / 2),
            statsBaseline,
            paint
        )
        return dest
    }

    fun loadHeaderBitmap(provider: ShareImageProvider, user: User): Bitmap? {
        return try {
            // Only the first BIG header request is fetched, and the result is kept only if it is a
            // BitmapDrawable. Any exception, including an empty request list, yields null.
            val requests = HeadImageRequests.buildHeaderImageRequests(user, HeadImageSize.BIG)
            val encodedImageHolder = DrawableFuture.create()
            val request = requests[0]
            val callerContext = ImageCallerContext.builder().apply { withTag(":ks-components:common-widget") }
            ImageFetcher.fetch(request, encodedImageHolder, callerContext.build())
            val image = encodedImageHolder.get()
            (image as? BitmapDrawable)?.bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun loadUserAvatar(provider: ShareImageProvider, user: User, preview: Boolean): Bitmap? {
        val avatars = user.mAvatars
        if (!avatars.isNullOrEmpty()) {
            // With an avatar list, preview adds an AvatarPostprocessor to the CDN requests, and
            // only the first request is fetched.
            val requests = if (preview) {
                CdnImageRequests.buildRequestsWithPostprocessor(user.mAvatars, AvatarPostprocessor())
            } else {
                CdnImageRequests.buildRequests(user.mAvatars)
            }
            return ShareImageUtils.fetchBitmapSync(requests[0])
        }
        val avatarUrl = user.mAvatar
        // Without a list, the single avatar URL is used, with the same postprocessor when preview
        // is set. With no URL at all, the bundled detail_avatar_secret drawable is requested
        // instead.
        val request = if (avatarUrl.isNullOrEmpty()) {
            ImageRequestBuilder.newBuilderWithResourceId(com.kuaishou.llmerchant.R.drawable.detail_avatar_secret).build()
        } else if (preview) {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarUrl)).setPostprocessor(AvatarPostprocessor()).build()
        } else {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(avatarUrl)).build()
        }
        return ShareImageUtils.fetchBitmapSync(request)
    }
}
