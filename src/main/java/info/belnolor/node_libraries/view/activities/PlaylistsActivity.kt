/*
 * Code-built screen: a vertical list with the playlist name, a search button, one card per entry
 * of the channel captured at construction, then the stored items of that playlist. onCreate loads
 * every stored item from the Paper book key playlists before the first showCards, which clears and
 * rebuilds the list. A long click opens an add/remove dialog whose two listeners share one result
 * holder; savePlaylist takes such a holder and returns the block that writes playlistItems back,
 * shows any result and rebuilds the cards.
 */
package info.belnolor.node_libraries.view.activities

import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.handlers2.ActionClickListener
import app.handlers2.MenuClickListener
import app.handlers2.PlaylistDialogClickListener
import app.home.AppState
import app.view.base.BaseActivity
import info.belnolor.node_libraries.R
import io.paperdb.Paper
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import model.Video
import te.PlaylistItem

/**
 * A channel's entries as cards, opened with [id, title]; the title names the playlist its cards
 * are added to or removed from (long click). Search lists the recent videos: this screen's cards.
 */
class PlaylistsActivity : BaseActivity() {

    /**
     * Holds the items of every playlist, not only this screen's; savePlaylist writes the whole
     * list back under the same key.
     */
    @JvmField val playlistItems = ArrayList<PlaylistItem>()
    private lateinit var list: LinearLayout
    /**
     * Taken from the second extra; when it is absent the name is empty and only items with an
     * empty playlistName are listed.
     */
    private var playlistName = ""
    // The channel the screen was opened for: a card click moves AppState.selectedMenuItem on.
    private val channel = AppState.selectedMenuItem

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        playlistItems.addAll(Paper.book().read("playlists", arrayListOf<PlaylistItem>())!!)
        playlistName = intent.getStringArrayListExtra(EXTRA_ITEMS)?.getOrNull(1) ?: ""
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        showCards()
    }

    private fun showCards() {
        list.removeAllViews()
        list.addView(TextView(this).apply { text = playlistName })
        list.addView(Button(this).apply {
            text = getString(R.string.search)
            setOnClickListener(ActionClickListener(this@PlaylistsActivity, 1))
        })
        // With no channel only the name and the search button show, and recentItems stays as it
        // was.
        val channel = channel ?: return
        // Each card's id and title are the entry itself, with the channel's image and param.
        val channels = channel.entries.map { BaseActivity.Channel(it, it, channel.imageRes, name = it, param = channel.param) }
        // Search by title lists the cards shown, an id and a title each, in place of the last channel's.
        AppState.recentItems = channels.mapTo(arrayListOf()) { Video().apply { id = it.id; title = it.title } }
        // The built-in ids (the home screen's channels) can't be added to a playlist or removed.
        val ids = ArrayList(AppState.menuItems.map { it.id })
        for (item in channels) {
            val card = PlaylistCard(TextView(this).apply { text = item.title })
            card.titleView.setOnClickListener(MenuClickListener(this, card, item))
            card.titleView.setOnLongClickListener {
                // Fresh holders for each long click; both buttons share name and result and differ
                // only in the action holder.
                val name = Ref.ObjectRef<String>().apply { element = playlistName }
                val result = Ref.ObjectRef<String>().apply { element = "" }
                val add = Ref.ObjectRef<String>().apply { element = getString(R.string.add) }
                val remove = Ref.ObjectRef<String>().apply { element = "remove" }
                AlertDialog.Builder(this).setTitle(item.title).setMessage(playlistName)
                    .setPositiveButton(add.element, PlaylistDialogClickListener(item, name, this, add, ids, result))
                    .setNegativeButton(remove.element, PlaylistDialogClickListener(item, name, this, remove, ids, result))
                    .show()
                // Returning true consumes the long click, so the card's click listener does not
                // fire as well.
                true
            }
            list.addView(card.titleView)
        }
        for (item in playlistItems.filter { it.playlistName == playlistName }) {
            list.addView(TextView(this).apply { text = item.name })
        }
    }

    /** After an add or remove: stores the playlists, shows the result and the cards again. */
    fun savePlaylist(dialog: DialogInterface, result: Ref.ObjectRef<String>): suspend CoroutineScope.() -> Unit = {
        dialog.dismiss()
        Paper.book().write("playlists", playlistItems)
        if (result.element.isNotEmpty()) showMessage(playlistName, result.element)
        showCards()
    }
}
