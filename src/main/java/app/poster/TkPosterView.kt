/*
 * Renders a poster bitmap for PosterRenderer by having a TkManager build a view from a template id
 * and view key that the Selection config stores together in one string. getTkPosterBitmap wraps
 * that view creation in a Single subscribed on the main thread and blocks until the bitmap
 * arrives; the listener and callback objects built there receive the emitter, and any failure is
 * stored in error with null returned. The manager and the two ids stay in fields until release
 * clears them, so release belongs after the bitmap is no longer needed. Each method first consults
 * PatchProxy and returns its value when it is not the PatchProxyResult class marker; the renderer
 * hooks otherwise delegate to PosterRendererDefaults.
 */
package app.poster

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.ref.WeakReference
import logging.Logger
import painter.PainterModel
import painter.Selection
import poster.PosterRenderer
import app.network.aegon.TkListener
import app.network.aegon.TkManager
import app.network.aegon.TkManagerFactory
import app.network.aegon.TkViewCallback
import util.StringUtils

class TkPosterView : PosterRenderer {
  lateinit var context: Context
  /**
   * Read by getTkPosterBitmap and buildInitData; being lateinit, reading it before assignment
   * throws UninitializedPropertyAccessException.
   */
  lateinit var mTkPosterConfig: Selection
  /**
   * get() returns null once the activity has been collected, and that null is passed straight to
   * createView.
   */
  lateinit var mActivityRef: WeakReference<Activity>
  /**
   * Filled from the split config string inside getTkPosterBitmap and nulled again by release.
   */
  private var templateId: String? = null
  private var viewKey: String? = null

  lateinit var mTkManagerFactory: TkManagerFactory
  /**
   * Replaced on each getTkPosterBitmap call; release destroys whichever manager it holds at that
   * time.
   */
  private var tkManager: TkManager? = null

  private var tkViewCallback: TkViewCallback? = null
  private var tkListener: TkListener? = null
  /**
   * Set only when getTkPosterBitmap catches a failure and never reset, so it can still hold an
   * older error after a later success.
   */
  var error: Throwable? = null
    private set

  fun release() {
    // A true answer from PatchProxy means the call was handled there, and the body is skipped.
    if (PatchProxy.applyVoid(this, TkPosterView::class.java, "9")) {
      return
    }
    // With the manager already null, the safe call skips destroy, so a repeated release only
    // re-nulls the fields.
    tkManager?.destroy()
    tkManager = null
    tkListener = null
    tkViewCallback = null
    templateId = null
    viewKey = null
  }

  /**
   * The calling thread waits in blockingGet until the listener or callback drives the emitter, so
   * one of them must signal success or failure for this to return.
   */
  fun getTkPosterBitmap(): Bitmap? {
    val proxyResult = PatchProxy.apply(this, TkPosterView::class.java, "10")
    // Any result other than the PatchProxyResult class itself is a replacement value and is
    // returned unchanged.
    if (proxyResult != PatchProxyResult::class.java) {
      return proxyResult as Bitmap?
    }
    val bitmap =
        Single.create { emitter: SingleEmitter<Bitmap> ->
              if (PatchProxy.applyVoidOneRefs(
                  emitter, this, TkPosterView::class.java, "11")) {
                return@create
              }
              // Checks the combined string before splitting it; a null or empty value fails the
              // Single at once.
              if (mTkPosterConfig.mTkTemplateId.isNullOrEmpty()) {
                emitter.onError(RuntimeException("getTkPosterView mTkTemplateId is null or empty"))
                Logger.error("TkPosterView", "getTkPosterView mTkTemplateId is null or empty")
                return@create
              }
              // The template id and the view key are joined as "templateId|viewKey"
              val tkIds =
                  mTkPosterConfig.mTkTemplateId!!
                      .split("|")
                      .toTypedArray()
              // For "abc|main" this gives templateId "abc" and viewKey "main"; any segments after
              // the second are ignored.
              templateId = tkIds[0]
              viewKey = tkIds[1]
              // The error text mentions only the view key, even when the template id is the empty
              // part.
              if (StringUtils.isEmpty(templateId) || StringUtils.isEmpty(viewKey)) {
                emitter.onError(RuntimeException("getTkPosterView mTkViewKey is null or empty"))
                Logger.error("TkPosterView", "getTkPosterView mTkViewKey is null or empty")
                return@create
              }
              tkManager = mTkManagerFactory.create(templateId)
              if (tkManager != null) {
                // The listener is both kept in a field and handed to createView, while a second
                // object receives the same emitter as the callback.
                this@TkPosterView.tkListener = CacheStats(this@TkPosterView, emitter)
                // The empty string is passed as the second createView argument; the activity may
                // be null as described for mActivityRef.
                tkManager!!.createView(
                    mActivityRef.get(),
                    "",
                    this@TkPosterView.tkListener,
                    viewKey,
                    KrnHub(this@TkPosterView, emitter),
                )
              } else {
                // A null manager from the factory fails the Single with both ids in the message,
                // and the same text is logged.
                emitter.onError(
                    RuntimeException(
                        "getTkPosterView template id:"
                            + templateId
                            + " view key:"
                            + viewKey
                            + " mTkManager is null"
                    )
                )
                Logger.error(
                    "TkPosterView",
                    "getTkPosterView template id:" +
                        templateId +
                        " view key:" +
                        viewKey +
                        " mTkManager is null",
                )
              }
            }
            .subscribeOn(AndroidSchedulers.mainThread())
    return try {
      // blockingGet rethrows the Single's error, and catching Throwable turns it into a null
      // result with the cause kept in error.
      bitmap.blockingGet()
    } catch (tr: Throwable) {
      this.error = tr
      null
    }
  }

  /**
   * Produces a compact JSON string with an action member and a data member, where data is the
   * config's mTkContent or an empty object when that is null.
   */
  fun buildInitData(): String {

    val proxyResult = PatchProxy.apply(this, TkPosterView::class.java, "12")

    if (proxyResult != PatchProxyResult::class.java) {
      return proxyResult as String
    }

    val jsonObject = JsonObject()

    val gson = JsonParser()

    val action = gson.parse("tachikoma.poster.initData")

    val data = mTkPosterConfig.mTkContent ?: JsonObject()

    try {

      // The catch only prints the stack trace, so the string is still returned with whichever
      // members were added before the failure.
      jsonObject.add("action", action)

      jsonObject.add("data", data)

    } catch (e: Exception) {

      e.printStackTrace()

    }

    return jsonObject.toString()

  }

  /**
   * Each renderer hook from here on passes its arguments, together with this instance, to the
   * matching PosterRendererDefaults function.
   */
  override fun createPaint(): Paint {
    val proxyResult = PatchProxy.apply(this, TkPosterView::class.java, "13")
    if (proxyResult != PatchProxyResult::class.java) {
      return proxyResult as Paint
    }
    
    return PosterRenderer.PosterRendererDefaults.createPaint(this)
  }

  override fun captureView(
    view: View,
    width: Int,
    height: Int,
    config: Bitmap.Config,
  ): Bitmap? {
    // captureView and composePoster ask PatchProxy only after isSupport confirms it for this
    // class, unlike the other hooks.
    if (PatchProxy.isSupport(TkPosterView::class.java)) {
      val proxyResult = PatchProxy.applyFourRefs(view, width, height, config, this, TkPosterView::class.java, "20")
      if (proxyResult != PatchProxyResult::class.java) {
        return proxyResult as Bitmap?
      }
    }
    return PosterRenderer.PosterRendererDefaults.captureDrawingCache(this, view, width, height, config)
  }

  override fun composePoster(
    painterModel: PainterModel,
    posterBitmap: Bitmap,
    width: Int,
    height: Int,
  ): Bitmap? {
    if (PatchProxy.isSupport(TkPosterView::class.java)) {
      // width and height are boxed explicitly with Integer.valueOf to pass them as four object
      // arguments.
      val proxyResult = PatchProxy.applyFourRefs(painterModel, posterBitmap, Integer.valueOf(width), Integer.valueOf(height), this, TkPosterView::class.java, "19")
      if (proxyResult != PatchProxyResult::class.java) {
        return proxyResult as Bitmap?
      }
    }
    return PosterRenderer.PosterRendererDefaults.composePoster(this, painterModel, posterBitmap, width, height)
  }

  override fun applyQrLayout(
    bitmap: Bitmap?,
    mQrLayout: PainterModel.QrLayout,
  ): Bitmap? {
    val proxyResult = PatchProxy.applyTwoRefs(bitmap, mQrLayout, this, TkPosterView::class.java, "18")
    if (proxyResult != PatchProxyResult::class.java) {
      return proxyResult as Bitmap?
    }
    return PosterRenderer.PosterRendererDefaults.applyQrLayout(this, bitmap, mQrLayout)
  }

  override fun createQrBitmap(
    qrParams: PainterModel.QrParams,
    size: Int,
  ): Bitmap? {
    // applyObjectInt passes size as a plain int alongside qrParams.
    val proxyResult = PatchProxy.applyObjectInt(TkPosterView::class.java, "17", this, qrParams, size)
    if (proxyResult != PatchProxyResult::class.java) {
      return proxyResult as Bitmap?
    }
    return PosterRenderer.PosterRendererDefaults.createQrBitmap(this, qrParams, size)
  }

  override fun loadImage(imageContent: PainterModel.ImageContent): Bitmap? {
    val proxyResult = PatchProxy.applyOneRefs(imageContent, this, TkPosterView::class.java, "16")
    if (proxyResult != PatchProxyResult::class.java) {
      return proxyResult as Bitmap?
    }
    return PosterRenderer.PosterRendererDefaults.loadImageBitmap(this, imageContent)
  }

  override fun <T : View> findViewById(
    view: View,
    id: Int,
  ): T {
    val proxyResult = PatchProxy.applyObjectInt(TkPosterView::class.java, "14", this, view, id)
    if (proxyResult != PatchProxyResult::class.java) {
      // Unchecked cast to the caller's T; a mismatched proxy result fails with ClassCastException
      // where the caller uses it.
      return proxyResult as T
    }
    return PosterRenderer.PosterRendererDefaults.findViewById(this, view, id)
  }

  override fun hideView(posterView: View) {
    if (PatchProxy.applyVoidOneRefs(posterView, this, TkPosterView::class.java, "15")) {
      return
    }
    PosterRenderer.PosterRendererDefaults.hideSafely(this, posterView)
  }

  override fun isLandscape(activity: Activity): Boolean {
    val proxyResult = PatchProxy.applyOneRefs(activity, this, TkPosterView::class.java, "22")
    if (proxyResult != PatchProxyResult::class.java) {
      return proxyResult as Boolean
    }
    return PosterRenderer.PosterRendererDefaults.isLandscape(this, activity)
  }

  override fun animateImageIn(imageView: ImageView) {
    if (PatchProxy.applyVoidOneRefs(imageView, this, TkPosterView::class.java, "21")) {
      return
    }
    PosterRenderer.PosterRendererDefaults.animateImageIn(this, imageView)
  }

  override fun onPosterError(
    painterModel: PainterModel,
    error: Throwable,
  ) {
    if (PatchProxy.applyVoidTwoRefs(painterModel, error, this, TkPosterView::class.java, "23")) {
      return
    }
    PosterRenderer.PosterRendererDefaults.onPosterError(this, painterModel, error)
  }

  companion object
}
