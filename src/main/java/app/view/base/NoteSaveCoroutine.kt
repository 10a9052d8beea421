/*
 * Creates or updates a note from the two text fields. The stored list is read first. Then, on the
 * main thread, the loading dialog is closed and a new list is built. A null note means create: it
 * gets a new id, is appended, and the fields are cleared. Otherwise the given note takes the field
 * texts and keeps its place in the list. Writing the list is launched on Default and not awaited,
 * so the message can show before storage finishes.
 */
package app.view.base

import androidx.lifecycle.lifecycleScope
import app.data.Note
import app.home.NoteRepository
import ui.LoadingHelper
import app.util.MessageUtils
import com.kingja.supershapeview.view.SuperShapeEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NoteSaveCoroutine(
    private val activity: BaseActivity, private val dialog: LoadingHelper, private val note: Note?,
    private val contentField: SuperShapeEditText, private val titleField: SuperShapeEditText,
) {
    suspend operator fun invoke() {
        var notesHolder = ArrayList<Note>()
        val notes = NoteRepository(activity).notes
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            // A null or empty store keeps the new empty holder.
            if (!notes.isNullOrEmpty()) notesHolder = notes as ArrayList<Note>
            if (note == null) {
                // With stored ids "0" and "3", the new id is "4".
                val note = Note()
                // An empty store gets id "0"; otherwise one more than the largest stored id.
                note.id = if (notes.isNullOrEmpty()) "0" else (notes.maxOf { it.id.toInt() } + 1).toString()
                note.content = contentField.text.toString()
                note.title = titleField.text.toString()
                notesHolder.add(note)
            } else {
                note.content = contentField.text.toString()
                note.title = titleField.text.toString()
                // An edited note is matched by equals. If no stored note matches, it is not added.
                if (notesHolder.contains(note)) {
                    val index = notesHolder.indexOf(note)
                    notesHolder.remove(note)
                    // Reinserting at the old index keeps the list order.
                    notesHolder.add(index, note)
                }
            }
            activity.lifecycleScope.launch(Dispatchers.Default) {
                NoteRepository(activity).notes = notesHolder
            }
            // This is the constructor's note, because the inner val only shadows it inside the
            // create branch.
            if (note == null) {
                contentField.setText("")
                titleField.setText("")
            }
            MessageUtils.show(if (note == null) "Successfully CREATED note." else "Successfully UPDATED note.", 2)
        }
    }
}
