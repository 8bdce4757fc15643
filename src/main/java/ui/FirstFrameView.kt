package ui

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver

/**
 * An empty probe view: added to a page's root, it calls its listener once, just after the first
 * frame drawn with it in the window.
 */
class FirstFrameView(context: Context) : View(context) {
    private var listener: ((View) -> Unit)? = null
    private var fired = false

    private val drawListener: ViewTreeObserver.OnPreDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (fired) return true
            fired = true
            // The first frame with this view laid out is about to be drawn; the posted call runs
            // after that frame, so the listener may change the tree.
            post {
                viewTreeObserver.removeOnPreDrawListener(this)
                listener?.invoke(this@FirstFrameView)
            }
            return true
        }
    }

    fun setOnFirstFrameListener(listener: (View) -> Unit) {
        this.listener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(drawListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(drawListener)
        super.onDetachedFromWindow()
    }
}
