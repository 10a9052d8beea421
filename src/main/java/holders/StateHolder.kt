/*
 * Declares a single no-argument method, refresh, that every implementer must provide.
 */
package holders

/** Something whose shown state can be built again. */
interface StateHolder {
    fun refresh()
}
