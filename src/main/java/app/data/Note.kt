/*
 * equals and hashCode both read only id, so hashed sets and maps agree with equality.
 */
package app.data

/** A user note; notes with the same id are equal, so an edited note still matches its stored copy. */
class Note {
    var id = ""
    var content = ""
    var title = ""

    override fun equals(other: Any?) = other is Note && other.id == id

    override fun hashCode() = id.hashCode()
}
