/*
 * Builds a one-view-type RecyclerView adapter over ViewBinding rows. ItemType fixes the item type
 * and the identity test, bind packs these together with the inflate, bind, create and click
 * lambdas into a BindingAdapter, and build returns that adapter. Items enter only through
 * submitItems, whose diff drives the row updates.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Builds a RecyclerView adapter for one item type whose rows are view bindings:
 * newBuilder().ItemType(K::class), then bind(inflate, binder, onCreate, onClick, viewType).build().
 */
class AdapterFactory {

    companion object {
        @JvmStatic
        fun newBuilder() = AdapterFactory()
    }

    /**
     * The class reference serves only to fix T, e.g. ItemType(Note::class) gives ItemType<Note>.
     */
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun <T : Any> ItemType(type: KClass<T>) = ItemType<T>()

    class ItemType<T : Any> {
        /** Whether two items are the same row (the adapter's diff uses it). */
        var sameItem: (T, T) -> Boolean = { a, b -> a == b }

        // Passes sameItem as it is at this moment, so reassigning sameItem after bind doesn't
        // reach an adapter that was already made.
        fun <B : ViewBinding> bind(
            inflate: (LayoutInflater, ViewGroup, Boolean) -> B, binder: (B, T) -> Unit,
            onCreate: (B) -> Any?, onClick: (T) -> Unit, viewType: Int
        ) = BindingAdapter(sameItem, inflate, binder, onCreate, onClick, viewType)
    }

    class Holder<B : ViewBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    class BindingAdapter<T : Any, B : ViewBinding>(
        private val sameItem: (T, T) -> Boolean,
        private val inflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        private val binder: (B, T) -> Unit,
        private val onCreate: (B) -> Any?,
        private val onClick: (T) -> Unit,
        private val viewType: Int
    ) : RecyclerView.Adapter<Holder<B>>() {
        private var items: List<T> = listOf()

        fun build() = this

        fun submitItems(list: List<T>) {
            val old = items
            // Copies the list, so later changes to the caller's list can't alter items behind the
            // diff; old keeps the previous list for the callback.
            items = ArrayList(list)
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = items.size
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = sameItem(old[oldItemPosition], items[newItemPosition])
                // Uses equals, so with Note, whose equals reads only id, an edited note with the
                // same id counts as unchanged and isn't rebound.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = old[oldItemPosition] == items[newItemPosition]
            }).dispatchUpdatesTo(this)
        }

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int) = viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<B> {
            // attachToParent is false because RecyclerView adds the row view itself.
            val binding = inflate(LayoutInflater.from(parent.context), parent, false)
            onCreate(binding)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder<B>, position: Int) {
            val item = items[position]
            binder(holder.binding, item)
            // The listener captures the item of this bind, so a row not rebound after submitItems
            // keeps reporting the item it last showed.
            holder.binding.root.setOnClickListener { onClick(item) }
        }
    }
}
