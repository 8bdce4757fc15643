/*
 * Appends each source list onto the destination list for the same key, creating missing lists.
 */
package util.map

object MapMerger {

    fun <K, T> mergeInto(result: MutableMap<K, MutableList<T>>, merge: Map<K, List<T>>) {
        merge.forEach { (key, value) ->
            val mutableList = result.getOrPut(key) { mutableListOf() } as ArrayList<T>
            mutableList.addAll(value)
        }
    }
}
