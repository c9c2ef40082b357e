package adapter

import recycler.RecyclerHolder

/**
 * One-row [ItemListAdapter] holding [item] (a header, for instance).
 */
abstract class DelegateAdapter(item: Any?) : ItemListAdapter<Any?>(listOf(item)) {

    abstract fun bindItem(holder: RecyclerHolder, item: Any?)

    /**
     * The position is dropped because the single row needs only its item.
     */
    override fun bindItem(holder: RecyclerHolder, position: Int, item: Any?) = bindItem(holder, item)
}
