/*
 * A plain holder whose four string fields start empty and are exposed to Java as fields through
 * @JvmField.
 */
package te

/** An entry of a user playlist. */
class PlaylistItem {
    @JvmField var name = ""
    @JvmField var id = ""
    @JvmField var playlistName = ""
    @JvmField var type = ""
}
