/*
 * A RecyclerView adapter base that pairs each item with an IViewBinder. For each view type,
 * createBinder makes a binder, the binder inflates the item view, createViewHolder wraps both, and
 * the binder then binds its views inside the item view. All item views share one click listener,
 * which works out the position at click time, lets the holder's binder intercept the click, and
 * otherwise forwards it to itemClickListener. Most steps first give a PatchProxy hook the chance
 * to replace them.
 */
package ui.binding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import com.kuaishou.viewbinder.IViewBinder
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult

abstract class BaseBindingAdapter<VB : IViewBinder, VH : BindingViewHolder<VB>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called with this adapter, the clicked view and its adapter position, unless the item's
     * binder intercepts the click.
     */
    var itemClickListener: CacheStats? = null
    var itemLongClickListener: KrnHub? = null
    /**
     * This is set only in init, and only when the patch hook there returns false. Reading it
     * before then throws.
     */
    lateinit var clickListener: View.OnClickListener

    init {
        if (!PatchProxy.applyVoid(this, BaseBindingAdapter::class.java, "1")) {
            clickListener = object : View.OnClickListener {

                override fun onClick(view: View): Unit {
                    if (PatchProxy.applyVoidOneRefs(view, this, javaClass, "1")) {
                        return
                    }

                    var root: ViewParent? = view.parent
                    // 目的是找到 RecyclerView 的 child，即找到 ViewHolder 的 itemView
                    var touchView: View = view
                    // If the view has no RecyclerView ancestor, root ends as null and the cast on
                    // the next line throws.
                    while (root !is RecyclerView && root != null) {
                        touchView = root as View
                        root = touchView.parent
                    }
                    val parent = root as RecyclerView
                    // The position is looked up at click time rather than captured when the view
                    // is created, so it stays correct after items move.
                    val position = parent.getChildAdapterPosition(touchView)

                    val holder = parent.findViewHolderForAdapterPosition(position)
                    if (holder is BindingViewHolder<*>) {
                        val binder: IViewBinder = (holder as BindingViewHolder<IViewBinder>).binder
                        // When the binder reports that it consumed the event, itemClickListener is
                        // not called.
                        if (binder.onInterceptUserEvent(view, null, false)) {
                            return
                        }
                    }
                    val listener: CacheStats? = itemClickListener
                    listener?.onItemClick(this@BaseBindingAdapter, view, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any return value other than the PatchProxyResult class object is taken as the holder,
        // which skips normal creation.
        val applyIntResult: Any = PatchProxy.applyObjectInt(BaseBindingAdapter::class.java, "2", this, parent, viewType)
        if (applyIntResult != PatchProxyResult::class.java) {
            return applyIntResult as BindingViewHolder<*>
        }

        val context = parent.context
        val viewBinder = createBinder(context, viewType)
        // The parent is passed so the binder can inflate with the RecyclerView's layout params.
        val view = viewBinder.getBindedView(LayoutInflater.from(parent.context), parent, null)
        val viewHolder = createViewHolder(view, viewType, viewBinder)
        // let the binder find its views inside the holder's item view
        if (!PatchProxy.applyVoid(viewHolder, BindingViewHolder::class.java, "1")) {
            viewHolder.binder.bindViews(viewHolder.itemView)
        }
        // The listener is attached to the item's root view, so only clicks that reach the root
        // view go through the binder check and listener above.
        view.setOnClickListener(clickListener);
        // patch hook for the created item view
        PatchProxy.applyVoidOneRefs(view, this, BaseBindingAdapter::class.java, "3")
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.applyVoidObjectInt(BaseBindingAdapter::class.java, "4", this, holder, position)) return;
        // This is an unchecked cast, so createViewHolder must return a VH for every view type.
        bindItem(holder as VH, position)
    }

    abstract fun createViewHolder(view: View, viewType: Int, binder: VB): VH

    /**
     * This is called once per created holder, before createViewHolder, and receives the same
     * viewType.
     */
    abstract fun createBinder(context: Context, viewType: Int): VB

    abstract fun bindItem(holder: VH, position: Int)
}
