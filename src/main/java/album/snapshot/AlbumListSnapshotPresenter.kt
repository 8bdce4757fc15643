/*
 * Overlays a snapshot layout on the album fragment's list container and sets its alpha and
 * visibility from floats pushed into alphaSubject. setViewModel inflates the layout, adds it
 * filling the container below a 50 dp top margin, and subscribes to the subject; onDetach disposes
 * that subscription.
 */
package album.snapshot

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModel
import app.util3.ResUtil
import com.kuaishou.llmerchant.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import layout.LayoutInflaterUtil
import app.util.common.ThrowableLogger
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.utility.Log
import widget.HostedViewModel

class AlbumListSnapshotPresenter(
  host: AlbumFragment
) : HostedViewModel<AlbumFragment>(host) {

  companion object {
    private const val TAG = "AlbumListSnapshotStub"
  }

  /**
   * 快照视图的透明度
   */
  val alphaSubject = PublishSubject.create<Float>()
  var snapshotView: LinearLayout? = null
  private var snapshotDisposable: Disposable? = null

  override fun hostView(): View? = host.listContainer()

  override fun setViewModel(viewModel: ViewModel?) {
    super.setViewModel(viewModel)
    snapshotView = LayoutInflaterUtil.inflate(host.context, R.layout.album_list_snapshot_layout, null) as LinearLayout
    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    layoutParams.topMargin = ResUtil.dpToPx(50F)
    (hostView() as FrameLayout).addView(snapshotView, layoutParams)
    // PublishSubject does not replay, so alphas emitted before this point are lost; after an error
    // ErrorConsumer logs it and the subscription ends.
    snapshotDisposable = alphaSubject.subscribe(Consumer {
      this.setSnapshotAlpha(it)
    }, ErrorConsumer)
  }

  private fun setSnapshotAlpha(alpha: Float) {
    Log.i(TAG, "setSnapshotAlpha: $alpha")
    snapshotView?.alpha = alpha

    // Only an exact 0F hides the view; any other value, however small, leaves it visible.
    snapshotView!!.visibility = if (alpha == 0F) {
      View.GONE
    } else {
      View.VISIBLE
    }
  }

  override fun onDetach() {
    snapshotDisposable?.dispose()
  }

  private object ErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
      ThrowableLogger.logThrowable(throwable)
    }
  }
}
