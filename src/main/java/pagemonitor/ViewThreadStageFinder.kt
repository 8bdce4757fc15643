package pagemonitor

import android.view.View
import android.view.ViewGroup

/** Finds the first view, in the tree under the given one (itself first), that is a ThreadStageHolder. */
object ViewThreadStageFinder {
    @JvmStatic
    fun find(view: View): ThreadStageHolder? {
        if (view is ThreadStageHolder) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
