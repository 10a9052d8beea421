/*
 * Deletes one note. It reloads the stored list into the caller's shared holder, removes the note,
 * writes the list back, and then, on the main thread, clears both fields, hides both icons, closes
 * the dialog and shows a message.
 */
package app.view.base

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import app.data.Note
import app.home.NoteRepository
import app.util.MessageUtils
import com.kingja.supershapeview.view.SuperShapeEditText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteDeleteCoroutine(
    private val activity: BaseActivity, private val notesHolder: Ref.ObjectRef<ArrayList<Note>>,
    private val note: Note,
    private val contentField: SuperShapeEditText, private val titleField: SuperShapeEditText,
    private val titleIcon: ImageView, private val contentIcon: ImageView,
    private val dialog: DialogInterface,
) {
    suspend operator fun invoke() {
        // The holder is pointed at a fresh read, so the caller sees the list after removal.
        notesHolder.element = NoteRepository(activity).notes as ArrayList<Note>
        // remove matches by equals. If no stored note matches, the unchanged list is written back.
        notesHolder.element.remove(note)
        NoteRepository(activity).notes = notesHolder.element
        // Storage work runs on the caller's dispatcher; only view changes switch to Main.
        withContext(Dispatchers.Main) {
            contentField.setText("")
            titleField.setText("")
            titleIcon.visibility = View.GONE
            contentIcon.visibility = View.GONE
            dialog.dismiss()
            MessageUtils.show("Successfully DELETED '${note.content}'.", 2)
        }
    }
}
