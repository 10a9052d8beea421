/*
 * toArrayList copies the array into a new ArrayList. extrasOf always yields exactly one element,
 * turning null into an empty string.
 */
package util

/** Small list builders for screen extras. */
object Checks {
    @JvmStatic
    fun toArrayList(items: Array<String>) = arrayListOf(*items)

    @JvmStatic
    fun extrasOf(value: String?) = arrayListOf(value.orEmpty())
}
