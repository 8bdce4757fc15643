package kds.listadapter

/**
 * One cell of the sync-render list: its module type (which picks the view type), span count,
 * whether it sticks as a header, and whether it is the bottom-loading cell.
 */
class CellDescriptor(
  var type: String,
  var spanCount: Int,
  var sticky: Boolean,
  var bottomLoading: Boolean
) {
  override fun toString(): String = "CellDescriptor($type span:$spanCount sticky:$sticky bottomLoading:$bottomLoading)"
}
