/*
 * List screen whose rows depend on the launch extras: stored notes, AppState.favorites, or the
 * Video entries of AppState.history. onCreate sets listingType, the favorites flag and the header,
 * then showItems builds a new adapter. Taps reach openLesson, which rewrites AppState.topics and
 * AppState.favorites before starting LessonActivity, the player, or the note dialog, whose save
 * and delete end by calling showItems again.
 */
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
import model.Category
import model.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.LoadingHelper

/**
 * "NOTE": the stored notes; "FAQ": the contact entry; one other extra (the card's link):
 * AppState.favorites; none or [kind, title, category]: AppState.history (search results, a
 * content list). A tap opens the item: a lesson for favourites, document lists and entries with no
 * video id, else the video.
 */
class ListingActivity : BaseActivity() {

    lateinit var binding: ListScreenBinding
    @JvmField var listingType = ""
    private var favorites = false

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extras = intent.getStringArrayListExtra(EXTRA_ITEMS) ?: arrayListOf()
        listingType = extras.firstOrNull() ?: ""
        // ["NOTE"] and ["FAQ"] are not favourites; two extras such as [kind, title] never are,
        // whatever the kind.
        favorites = extras.size == 1 && listingType != "NOTE" && listingType != "FAQ"
        // Header: the favourites string, else the second extra, else listingType, else
        // AppState.searchQuery when there are no extras at all.
        binding.title.text = if (favorites) getString(R.string.favorites_header)
            else extras.getOrNull(1) ?: listingType.ifEmpty { AppState.searchQuery }
        binding.addButton.setOnClickListener(NavigationClickListener(1, this))
        binding.list.layoutManager = LinearLayoutManager(this)
        showItems()
    }

    fun showItems() {
        if (listingType == "NOTE") {
            // Read fresh on every call; the click closure indexes this same list, so a position
            // always maps to the row shown.
            val notes = NoteRepository(this).notes
            binding.list.adapter = TextListAdapter(notes.map { it.title }) { openNote(notes[it], "") }
            return
        }
        if (favorites) {
            val lessons = AppState.favorites
            // The adapter keeps this snapshot, so openLesson replacing AppState.favorites does not
            // change the rows already shown.
            binding.list.adapter = TextListAdapter(lessons.map { it.title }) { openLesson(lessons[it], lessons) }
            return
        }
        // FAQ lists nothing; from history only Video entries are kept, anything else is dropped.
        val items = if (listingType == "FAQ") listOf() else AppState.history.filterIsInstance<Video>()
        // a lesson's slug is its page's name, as LessonWebViewClient reads it from a link
        val lessons = items.map { Category(it.title, it.url.substringAfterLast('/').substringBefore('.'), it.url) }
        binding.list.adapter = TextListAdapter(items.map { it.title.ifEmpty { it.name } }) {
            val item = items[it]
            // Any kind starting with DOCUMENT, or an entry with no video id, opens as a lesson;
            // the rest go to the player with [id, title].
            if (listingType.startsWith("DOCUMENT") || item.id.isEmpty()) openLesson(lessons[it], lessons)
            else openActivity(OnlinePlayerActivity::class.java, arrayListOf(item.id, item.title))
        }
    }

    /** LessonActivity shows the first of AppState.favorites; its links to the other [lessons] open in place. */
    private fun openLesson(lesson: Category, lessons: List<Category>) {
        // AppState.topics gets a copy, so later changes to the caller's list don't reach it.
        AppState.topics = ArrayList(lessons)
        AppState.favorites = listOf(lesson)
        openActivity(LessonActivity::class.java, arrayListOf(lesson.title))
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
        // An existing note keeps its own content; text is used only for a new note.
        contentField.setText(note?.content ?: text)
        val builder = AlertDialog.Builder(this).setTitle(getString(R.string.take_notes)).setView(view)
            .setPositiveButton(getString(R.string.save)) { _, _ ->
                val loading = LoadingHelper()
                loading.message = getString(R.string.loading)
                loading.show()
                lifecycleScope.launch(Dispatchers.IO) {
                    NoteSaveCoroutine(this@ListingActivity, loading, note, contentField, titleField)()
                    // The save launches its write on this scope without waiting: wait for it.
                    lifecycleScope.coroutineContext.job.children.filter { it != coroutineContext.job }.forEach { it.join() }
                    // The adapter is set on the main thread, after the write has finished.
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
