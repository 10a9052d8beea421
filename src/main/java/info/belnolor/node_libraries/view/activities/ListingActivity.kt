package info.belnolor.node_libraries.view.activities

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.Note
import app.handlers2.NavigationClickListener
import app.home.AppState
import app.home.NoteRepository
import app.view.base.BaseActivity
import app.view.base.NoteDeleteCoroutine
import app.view.base.NoteSaveCoroutine
import com.kingja.supershapeview.view.SuperShapeEditText
import info.belnolor.node_libraries.R
import info.belnolor.node_libraries.databinding.ListScreenBinding
import kotlin.jvm.internal.Ref
import model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.LoadingHelper

/**
 * "NOTE": the stored notes; "FAQ": the contact entry; no extra: AppState.history (search
 * results, a page's videos); any other extra: AppState.favorites.
 */
class ListingActivity : BaseActivity() {

    lateinit var binding: ListScreenBinding
    @JvmField var listingType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listingType = intent.getStringArrayListExtra(EXTRA_ITEMS)?.firstOrNull() ?: ""
        binding.title.text = listingType.ifEmpty { AppState.searchQuery }
        binding.addButton.setOnClickListener(NavigationClickListener(1, this))
        binding.list.layoutManager = LinearLayoutManager(this)
        showItems()
    }

    fun showItems() {
        if (listingType == "NOTE") {
            val notes = NoteRepository(this).notes
            binding.list.adapter = TextListAdapter(notes.map { it.title }) { openNote(notes[it], "") }
            return
        }
        binding.list.adapter = TextListAdapter(
            when (listingType) {
                "FAQ" -> listOf()
                "" -> AppState.history.filterIsInstance<Video>().map { it.title ?: it.name }
                else -> AppState.favorites.map { it.title }
            }
        )
    }

    fun addNote() {
        openNote(null, "")
    }

    /** Editor for [note] (a new one when null, its content starting as [text]). */
    fun openNote(note: Note?, text: String) {
        val view = layoutInflater.inflate(R.layout.note_editor, null)
        val titleField = view.findViewById<SuperShapeEditText>(R.id.noteTitle)
        val contentField = view.findViewById<SuperShapeEditText>(R.id.noteContent)
        titleField.setText(note?.title ?: "")
        contentField.setText(note?.content ?: text)
        val builder = AlertDialog.Builder(this).setTitle(getString(R.string.take_notes)).setView(view)
            .setPositiveButton(getString(R.string.save)) { _, _ ->
                val loading = LoadingHelper()
                loading.message = getString(R.string.loading)
                loading.show()
                lifecycleScope.launch(Dispatchers.IO) {
                    NoteSaveCoroutine(this@ListingActivity, loading, note, contentField, titleField)()
                    withContext(Dispatchers.Main) { showItems() }
                }
            }
            .setNegativeButton(getString(R.string.close), null)
        if (note != null) {
            builder.setNeutralButton(getString(R.string.delete)) { dialog, _ ->
                lifecycleScope.launch(Dispatchers.IO) {
                    NoteDeleteCoroutine(
                        this@ListingActivity, Ref.ObjectRef(), note, contentField, titleField,
                        view.findViewById<ImageView>(R.id.noteTitleIcon), view.findViewById<ImageView>(R.id.noteContentIcon), dialog
                    )()
                    withContext(Dispatchers.Main) { showItems() }
                }
            }
        }
        builder.show()
    }
}
