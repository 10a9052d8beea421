/*
 * Views are held weakly, so a cached page's get() may return null once the view has been
 * collected.
 */
package adapters

import android.util.SparseArray
import android.view.View
import java.lang.ref.WeakReference

/** The pages a pager has built, by position, held weakly. */
class ViewHolderCache {
    @JvmField val pages = SparseArray<WeakReference<View>>()
}
