/*
 * Holds Course, a plain holder whose mutable name may be null.
 */
package helpers

object Utils {
    /** A course the lessons belong to. */
    class Course(@JvmField var name: String? = null)
}
