package ui

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver

/**
 * An empty probe view: added to a page's root, it calls its listener once, just after the first
 * frame that draws its window.
 */
class FirstFrameView(context: Context) : View(context) {
    private var listener: ((View) -> Unit)? = null
    private var fired = false

    private val drawListener: ViewTreeObserver.OnDrawListener = object : ViewTreeObserver.OnDrawListener {
        override fun onDraw() {
            if (fired) return
            fired = true
            // A draw listener may not change the tree while it is drawn, so the call waits for the
            // frame to end.
            post {
                viewTreeObserver.removeOnDrawListener(this)
                listener?.invoke(this@FirstFrameView)
            }
        }
    }

    fun setOnFirstFrameListener(listener: (View) -> Unit) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnDrawListener(drawListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnDrawListener(drawListener)
        super.onDetachedFromWindow()
    }
}
